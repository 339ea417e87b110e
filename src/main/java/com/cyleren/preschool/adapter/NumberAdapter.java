/*
 * Supplies a ViewPager with one page per Number in the list it is given, inflating page_number for
 * each position and filling it from that entry. The static NumberActivity.from decides each page's
 * look when the page is created: "number" shows the digit icon and hides the Roman text, and any
 * other value shows the Roman numeral in the entry's colour and hides the icon. Each page is added
 * to the container on creation and removed when the pager destroys it. The page view itself is the
 * key object the pager tracks.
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

import com.cyleren.preschool.NumberActivity;
import com.cyleren.preschool.R;
import com.cyleren.preschool.model.Number;

import java.util.ArrayList;

/**
 * A page per number: its word and object picture, with the digit's icon ("from" number) or the
 * Roman numeral in its colour (any other "from").
 */
public class NumberAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<Number> alNumber;

    public NumberAdapter(Context context, ArrayList<Number> alNumber) {
        this.context = context;
        this.alNumber = alNumber;
    }

    @Override
    public int getCount() {
        return alNumber.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its own key, so identity is the whole test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.page_number, container, false);
        Number number = alNumber.get(position);
        ImageView imgIcon = page.findViewById(R.id.imgIcon);
        TextView txtRoman = page.findViewById(R.id.txtRoman);
        // from must be set before the first page is created, since calling equals on a null from
        // throws.
        if (NumberActivity.from.equals("number")) {
            imgIcon.setImageResource(number.getIcon());
            txtRoman.setVisibility(View.GONE);
        } else {
            txtRoman.setText(number.getRoman());
            // parseColor throws IllegalArgumentException on a string it cannot read, so each Roman
            // entry needs a code such as "#RRGGBB".
            txtRoman.setTextColor(Color.parseColor(number.getColorCode()));
            imgIcon.setVisibility(View.GONE);
        }
        ((TextView) page.findViewById(R.id.txtName)).setText(number.getName());
        ((ImageView) page.findViewById(R.id.imgNumber)).setImageResource(number.getImage());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
