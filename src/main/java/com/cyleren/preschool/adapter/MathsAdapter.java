package com.cyleren.preschool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.cyleren.preschool.R;
import com.cyleren.preschool.model.Math;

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
        final Math math = alMath.get(position);
        TextView txtQuestion = (TextView) page.findViewById(R.id.txtQuestion);
        txtQuestion.setText(math.getQuestion());
        txtQuestion.setTextColor(Color.parseColor(math.getColorCode()));
        TextView[] options = {(TextView) page.findViewById(R.id.txtOption1),
                (TextView) page.findViewById(R.id.txtOption2),
                (TextView) page.findViewById(R.id.txtOption3)};
        String[] texts = {math.getOption1(), math.getOption2(), math.getOption3()};
        for (int i = 0; i < options.length; i++) {
            final String slot = String.valueOf(i + 1);
            options[i].setText(texts[i]);
            options[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int sound = slot.equals(math.getAnswer()) ? R.raw.guess_success : R.raw.try_again;
                    MediaPlayer.create(context, sound).start();
                }
            });
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
