/*
 * Backs a ViewPager with Math questions, and holds the option-wiring helper that MathsPagerAdapter
 * also uses. Each page inflates page_maths and shows the question in its colour code. It then
 * passes three option views, their texts and the expected answer to bindOptions. bindOptions sets
 * a tap listener on each option that plays a success or a try-again sound.
 */
package com.cyleren.preschool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.cyleren.preschool.R;
import com.cyleren.preschool.model.Math;
import com.cyleren.preschool.model.Utils;

import java.util.ArrayList;

/**
 * A page per question: the prompt in its colour and three options. The option in the right slot
 * plays guess_success, any other try_again.
 */
public class MathsAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<Math> alMath;

    public MathsAdapter(Context context, ArrayList<Math> alMath) {
        this.context = context;
        this.alMath = alMath;
    }

    @Override
    public int getCount() {
        return alMath.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.page_maths, container, false);
        Math math = alMath.get(position);
        TextView txtQuestion = page.findViewById(R.id.txtQuestion);
        txtQuestion.setText(math.getQuestion());
        // The colour code must parse with Color.parseColor, or building the page throws.
        txtQuestion.setTextColor(Color.parseColor(math.getColorCode()));
        bindOptions(context, page, new int[]{R.id.txtOption1, R.id.txtOption2, R.id.txtOption3},
                new String[]{math.getOption1(), math.getOption2(), math.getOption3()}, math.getAnswer());
        container.addView(page);
        return page;
    }

    /**
     * Shows the options in the views with the given ids. Tapping the option in the right slot
     * (1-based, as text) plays guess_success, any other try_again.
     */
    public static void bindOptions(final Context context, View page, int[] ids, String[] options, final String answer) {
        // ids and options are read by the same index, so options needs at least as many entries as
        // ids.
        for (int i = 0; i < ids.length; i++) {
            TextView txtOption = page.findViewById(ids[i]);
            txtOption.setText(options[i]);
            // Captured per option, so each listener keeps its own slot: the second view gets "2",
            // and answer "2" makes it the right one. An answer such as "02" or "0" matches no
            // slot.
            final String slot = String.valueOf(i + 1);
            txtOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int sound = slot.equals(answer) ? R.raw.guess_success : R.raw.try_again;
                    // Every tap plays one of the two sounds; nothing else on the page changes.
                    Utils.playOnce(context, sound);
                }
            });
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
