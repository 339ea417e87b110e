/*
 * Backs a ViewPager with Question objects. Each page inflates page_maths_calculation, shows the
 * prompt in the question's colour and hands its four option views and texts to
 * MathsAdapter.bindOptions, which wires the answer sounds. The page view is its own key for
 * isViewFromObject and destroyItem.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.cyleren.preschool.R;
import com.cyleren.preschool.adapter.MathsAdapter;

import java.util.ArrayList;

import common.Question;

/**
 * A page per question with the prompt and four options. Tapping the option in the right slot
 * plays the success sound, any other option the try-again sound.
 */
public class MathsPagerAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<Question> questions;

    public MathsPagerAdapter(Context context, ArrayList<Question> questions) {
        this.context = context;
        this.questions = questions;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.page_maths_calculation, container, false);
        Question question = questions.get(position);
        TextView txtQuestion = page.findViewById(R.id.txtQuestion);
        txtQuestion.setText(question.question);
        // color must be a string that Color.parseColor accepts, such as "#RRGGBB"; anything else
        // throws and the page is not built.
        txtQuestion.setTextColor(Color.parseColor(question.color));

        // Ids and texts are matched by index, so answer "3" marks option3 as right. answer has to
        // be one of "1" to "4" for any tap to count as correct.
        MathsAdapter.bindOptions(context, page, new int[]{R.id.txtOption1, R.id.txtOption2, R.id.txtOption3, R.id.txtOption4},
                new String[]{question.option1, question.option2, question.option3, question.option4}, question.answer);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
