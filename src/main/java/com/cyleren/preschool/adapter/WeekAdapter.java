/*
 * Supplies a ViewPager with one page per Week entry, inflating page_week and filling it with the
 * entry's name, drawn in the entry's colour, and its picture. Each page is added to the container
 * when it is created and removed when the pager destroys it. The page view is returned as its own
 * key, which isViewFromObject matches by identity. The page count follows the list's current size.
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

import com.cyleren.preschool.R;
import com.cyleren.preschool.model.Week;

import java.util.ArrayList;

/**
 * A page per day or month: its name in its colour and its picture.
 */
public class WeekAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<Week> alWeek;

    public WeekAdapter(Context context, ArrayList<Week> alWeek) {
        this.context = context;
        this.alWeek = alWeek;
    }

    @Override
    public int getCount() {
        return alWeek.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.page_week, container, false);
        Week week = alWeek.get(position);
        TextView txtName = page.findViewById(R.id.txtName);
        txtName.setText(week.getName());
        // parseColor needs a readable code such as "#RRGGBB"; anything else throws and the page is
        // not created.
        txtName.setTextColor(Color.parseColor(week.getColorCode()));
        ((ImageView) page.findViewById(R.id.imgWeek)).setImageResource(week.getImage());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
