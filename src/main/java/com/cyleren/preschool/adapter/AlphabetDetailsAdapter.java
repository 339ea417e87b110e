/*
 * Backs a ViewPager with Alphabet models. Each page inflates page_alphabet_details, sets the
 * letter's text, its colour and the two picture resources, and is added to the container. The page
 * view is its own key, so isViewFromObject compares by identity and destroyItem removes that same
 * view.
 */
package com.cyleren.preschool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.cyleren.preschool.AlphabetActivity;
import com.cyleren.preschool.R;
import com.cyleren.preschool.model.Alphabet;

import java.util.ArrayList;

/**
 * A page per letter: the letter in its colour (in the case AlphabetActivity.type chose), its
 * letter picture and its "for" picture.
 */
public class AlphabetDetailsAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<Alphabet> alphabetList;

    public AlphabetDetailsAdapter(Context context, ArrayList<Alphabet> alphabetList) {
        this.context = context;
        this.alphabetList = alphabetList;
    }

    @Override
    public int getCount() {
        return alphabetList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.page_alphabet_details, container, false);
        Alphabet alphabet = alphabetList.get(position);
        TextView txtName = page.findViewById(R.id.txtName);
        // Reads the static AlphabetActivity.type when each page is built, so pages made after it
        // changes use the new case. A null type gives lower case instead of throwing.
        if ("upper".equals(AlphabetActivity.type)) {
            txtName.setText(alphabet.getName());
        } else {
            txtName.setText(alphabet.getName().toLowerCase());
        }
        // The colour code must parse with Color.parseColor, e.g. "#00AA00"; otherwise building the
        // page throws.
        txtName.setTextColor(Color.parseColor(alphabet.getColorCode()));
        ((ImageView) page.findViewById(R.id.imgAlpha)).setImageResource(alphabet.getAlphaImgDetail());
        ((ImageView) page.findViewById(R.id.imgFor)).setImageResource(alphabet.getForImage());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
