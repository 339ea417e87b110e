/*
 * Shows a paged arithmetic quiz whose questions are picked by the launching intent's "from" extra.
 * onCreate fills one of four hard-coded lists of Question objects ("add", "sub", "multi" or
 * "div"), sets the matching title and hands the list to a MathsPagerAdapter on the layout's
 * ViewPager. A page-change listener keeps currentPage in step with the page the user lands on.
 * Back and up navigation both end in onBackPressed, which raises the static MainActivity.adsFlag
 * counter before finishing. The options menu passes its four entries to Utils helpers.
 */
package com.cyleren.preschool;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import adapter.MathsPagerAdapter;
import common.Question;
import com.cyleren.preschool.model.Utils;

public class MathsCalculateActivity extends AppCompatActivity {

    /**
     * The pager of this screen, set in onCreate.
     */
    public ViewPager pager;
    /**
     * Filled once in onCreate with the chosen topic's questions, and this same list object is
     * given to the adapter. Its order is the page order, so the first question added is page 0.
     */
    public ArrayList<Question> questions = new ArrayList<Question>();
    /**
     * Index of the page last selected. It starts at 0 and only the page listener writes it. It is
     * never saved to or read from savedInstanceState, so a recreated activity opens at the first
     * question again.
     */
    public int currentPage=0;
    /**
     * Holds the "from" extra once onCreate runs. The empty default is overwritten there, with null
     * if the intent has no such extra.
     */
    public String topic="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null when the theme supplies no action bar, so this line
        // depends on the activity's theme providing one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Hides the status bar for this window. The same flag is passed as both value and mask, so
        // only that bit of the window flags changes.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_maths_calculation);

        // The launching intent must carry a "from" string. If it is absent, topic is null and the
        // first equals call below throws a NullPointerException. A value matching none of the four
        // topics leaves the list empty and the title unchanged, so the pager has no pages.
        topic = getIntent().getStringExtra("from");

        questions.clear();

        // Each Question gets a prompt, four option strings, a fifth string made from an int with
        // +"", and a fixed seventh string. In these entries the int is the 1-based position of the
        // option equal to the true result. For "6 + 5 = ?" the options are 10, 19, 7 and 11, and
        // the value 4 points at 11. The addition set holds 25 questions.
        if(topic.equals("add")){
            questions.add(new Question("6 + 5 = ?","10","19","7","11",4+"","#fe0000"));
            questions.add(new Question("9 + 1 = ?","10","13","12","15",1+"","#fe0000"));
            questions.add(new Question("7 + 3 = ?","8","19","10","18",3+"","#fe0000"));
            questions.add(new Question("2 + 4 = ?","5","6","7","13",2+"","#fe0000"));
            questions.add(new Question("3 + 8 = ?","10","19","7","11",4+"","#fe0000"));
            questions.add(new Question("10 + 5 = ?","12","15","16","14",2+"","#fe0000"));
            questions.add(new Question("12 + 3 = ?","15","11","17","10",1+"","#fe0000"));
            questions.add(new Question("18 + 6 = ?","20","22","24","19",3+"","#fe0000"));
            questions.add(new Question("9 + 7 = ?","16","17","13","15",1+"","#fe0000"));
            questions.add(new Question("11 + 9 = ?","18","20","19","21",2+"","#fe0000"));
            questions.add(new Question("21 + 6 = ?","25","23","26","27",4+"","#fe0000"));
            questions.add(new Question("32 + 5 = ?","30","36","37","38",3+"","#fe0000"));
            questions.add(new Question("13+11 = ?","22","23","24","25",3+"","#fe0000"));
            questions.add(new Question("40+20 = ?","60","59","56","50",1+"","#fe0000"));
            questions.add(new Question("10+15 = ?","15","25","20","24",2+"","#fe0000"));
            questions.add(new Question("19 + 5 = ?","23","20","24","22",3+"","#fe0000"));
            questions.add(new Question("8 + 7 = ?","10","15","13","16",2+"","#fe0000"));
            questions.add(new Question("4 + 5 = ?","11","10","9","8",3+"","#fe0000"));
            questions.add(new Question("50+50 = ?","99","96","90","100",4+"","#fe0000"));
            questions.add(new Question("13+15 = ?","20","28","26","29",2+"","#fe0000"));
            questions.add(new Question("17 + 3 = ?","19","20","21","18",2+"","#fe0000"));
            questions.add(new Question("60+20 = ?","70","79","90","80",4+"","#fe0000"));
            questions.add(new Question("30+20 = ?","50","40","70","60",1+"","#fe0000"));
            questions.add(new Question("90+10 = ?","200","100","98","101",2+"","#fe0000"));
            questions.add(new Question("0+10 = ?","10","11","9","0",1+"","#fe0000"));

            setTitle("Addition ");
        }
        else if(topic.equals("sub")){
            // The subtraction set holds 37 questions. Unlike addition, some results are zero or
            // negative.
            questions.add(new Question("11 - 1 = ?","19","6","10","9",3+"","#fe0000"));
            questions.add(new Question("9 - 2 = ?","8","7","5","6",2+"","#fe0000"));
            questions.add(new Question("13 - 10 = ?","5","3","4","7",2+"","#fe0000"));
            questions.add(new Question("20 - 10 = ?","1","9","10","12",3+"","#fe0000"));
            questions.add(new Question("19 - 1 = ?","18","17","19","15",1+"","#fe0000"));
            questions.add(new Question("4 - 2 = ?","3","2","1","5",2+"","#fe0000"));
            questions.add(new Question("16 - 9 = ?","10","6","7","8",3+"","#fe0000"));
            questions.add(new Question("8 - 4 = ?","6","4","8","5",2+"","#fe0000"));
            questions.add(new Question("18 - 8 = ?","11","9","10","16",3+"","#fe0000"));
            questions.add(new Question("20 - 15 = ?","19","5","10","8",2+"","#fe0000"));
            questions.add(new Question("30 - 10 = ?","20","30","10","40",1+"","#fe0000"));
            questions.add(new Question("90 - 30 = ?","40","50","60","70",3+"","#fe0000"));
            questions.add(new Question("100 - 50 = ?","50","20","30","40",1+"","#fe0000"));
            questions.add(new Question("70 - 70 = ?","19","0","10","14",2+"","#fe0000"));
            questions.add(new Question("25 - 15 = ?","20","9","10","11",3+"","#fe0000"));
            questions.add(new Question("14 - 9 = ?","4","6","5","8",3+"","#fe0000"));
            questions.add(new Question("9 - 4 = ?","5","6","9","9",1+"","#fe0000"));
            questions.add(new Question("17 - 3 = ?","14","16","15","13",1+"","#fe0000"));
            questions.add(new Question("15 - 5 = ?","9","11","10","8",3+"","#fe0000"));
            questions.add(new Question("24 - 4 = ?","19","20","21","24",2+"","#fe0000"));
            questions.add(new Question("110 - 100 = ?","11","9","12","10",4+"","#fe0000"));
            // Options are plain strings, so a negative result is written with its minus sign. Here
            // 60 - 70 gives -10, which is the third option, matching the value 3.
            questions.add(new Question("60 - 70 = ?","20","11","-10","14",3+"","#fe0000"));
            questions.add(new Question("50 - 40 = ?","19","10","12","9",2+"","#fe0000"));
            questions.add(new Question("30 - 15 = ?","14","12","15","10",3+"","#fe0000"));
            questions.add(new Question("32 - 16 = ?","15","14","10","16",4+"","#fe0000"));
            questions.add(new Question("23 - 3 = ?","20","22","19","21",1+"","#fe0000"));
            questions.add(new Question("150 -1 = ?","149","139","140","148",1+"","#fe0000"));
            questions.add(new Question("11 - 7 = ?","6","4","10","9",2+"","#fe0000"));
            questions.add(new Question("14 - 4 = ?","18","11","10","12",3+"","#fe0000"));
            questions.add(new Question("10 - 10 = ?","10","6","1","0",4+"","#fe0000"));
            questions.add(new Question("5 - 6 = ?","2","-1","4","1",2+"","#fe0000"));
            questions.add(new Question("19 - 1 = ?","18","17","19","15",1+"","#fe0000"));
            questions.add(new Question("25 - 24 = ?","3","6","1","2",3+"","#fe0000"));
            questions.add(new Question("38 - 18 = ?","19","16","20","21",3+"","#fe0000"));
            questions.add(new Question("20 - 12 = ?","8","16","19","17",1+"","#fe0000"));
            questions.add(new Question("62 -12 = ?","49","40","10","50",4+"","#fe0000"));
            questions.add(new Question("70 - 20 = ?","30","50","40","60",2+"","#fe0000"));


            setTitle("Subtraction ");
        }
        else if(topic.equals("multi")){
            // The multiplication set holds 33 questions, including zero products such as 5 x 0,
            // where the value 1 selects "0".
            questions.add(new Question("2 x 4 = ?","6","8","9","3",2+"","#fe0000"));
            questions.add(new Question("3 x 2 = ?","6","9","4","7",1+"","#fe0000"));
            questions.add(new Question("4 x 4 = ?","15","12","16","10",3+"","#fe0000"));
            questions.add(new Question("8 x 3 = ?","26","18","22","24",4+"","#fe0000"));
            questions.add(new Question("6 x 4 = ?","24","25","20","27",1+"","#fe0000"));
            questions.add(new Question("5 x 5 = ?","20","18","25","24",3+"","#fe0000"));
            questions.add(new Question("15 x 3 = ?","45","40","46","48",1+"","#fe0000"));
            questions.add(new Question("16 x 2 = ?","42","32","30","34",2+"","#fe0000"));
            questions.add(new Question("20 x 2 = ?","50","49","20","40",4+"","#fe0000"));
            questions.add(new Question("7 x 8 = ?","56","59","54","49",1+"","#fe0000"));
            questions.add(new Question("9 x 9 = ?","63","56","81","83",3+"","#fe0000"));
            questions.add(new Question("12 x 5 = ?","50","60","30","59",2+"","#fe0000"));
            questions.add(new Question("5 x 0 = ?","0","5","4","3",1+"","#fe0000"));
            questions.add(new Question("10 x 5 = ?","49","50","55","40",2+"","#fe0000"));
            questions.add(new Question("13 x 3 = ?","36","39","49","40",2+"","#fe0000"));
            questions.add(new Question("18 x 4 = ?","72","70","65","79",1+"","#fe0000"));
            questions.add(new Question("14 x 5 = ?","71","60","79","70",4+"","#fe0000"));
            questions.add(new Question("30 x 3 = ?","100","90","99","93",2+"","#fe0000"));
            questions.add(new Question("100 x 10 = ?","100","1000","10","1001",2+"","#fe0000"));
            questions.add(new Question("18 x 5 = ?","90","92","89","80",1+"","#fe0000"));
            questions.add(new Question("3 x 7 = ?","16","19","21","20",3+"","#fe0000"));
            questions.add(new Question("9 x 4 = ?","36","39","30","33",1+"","#fe0000"));
            questions.add(new Question("1 x 7 = ?","6","9","2","7",4+"","#fe0000"));
            questions.add(new Question("0 x 100 = ?","100","0","1","10",2+"","#fe0000"));
            questions.add(new Question("3 x 4 = ?","16","20","12","15",3+"","#fe0000"));
            questions.add(new Question("10 x 9 = ?","89","90","92","93",2+"","#fe0000"));
            questions.add(new Question("11 x 8 = ?","88","99","22","33",1+"","#fe0000"));
            questions.add(new Question("13 x 4 = ?","56","59","52","53",3+"","#fe0000"));
            questions.add(new Question("2 x 14 = ?","24","27","22","28",4+"","#fe0000"));
            questions.add(new Question("4 x 8 = ?","32","49","42","48",1+"","#fe0000"));
            questions.add(new Question("3 x 10 = ?","40","29","30","32",3+"","#fe0000"));
            questions.add(new Question("6 x 7 = ?","32","39","42","43",3+"","#fe0000"));
            questions.add(new Question("3 x 12 = ?","36","32","26","30",1+"","#fe0000"));


            setTitle("Multiplication ");
        }
        else if(topic.equals("div")){
            // The division set holds 31 questions, and each one divides exactly, so the correct
            // option is always a whole number. For example, 144 ÷ 12 uses the value 3 to select
            // 12.
            questions.add(new Question("6 ÷ 2 = ?","6","9","2","3",4+"","#fe0000"));
            questions.add(new Question("9 ÷ 3 = ?","5","3","4","2",2+"","#fe0000"));
            questions.add(new Question("12 ÷ 3 = ?","4","9","7","3",1+"","#fe0000"));
            questions.add(new Question("14 ÷ 2 = ?","6","8","7","9",3+"","#fe0000"));
            questions.add(new Question("15 ÷ 5 = ?","4","3","6","8",2+"","#fe0000"));
            questions.add(new Question("20 ÷ 5 = ?","2","9","7","4",4+"","#fe0000"));
            questions.add(new Question("40 ÷ 8 = ?","5","6","8","3",1+"","#fe0000"));
            questions.add(new Question("100 ÷ 2 = ?","60","50","20","30",2+"","#fe0000"));
            questions.add(new Question("8 ÷ 4 = ?","6","4","2","7",3+"","#fe0000"));
            questions.add(new Question("16 ÷ 2 = ?","7","8","9","5",2+"","#fe0000"));
            questions.add(new Question("24 ÷ 3 = ?","5","9","4","8",4+"","#fe0000"));
            questions.add(new Question("30 ÷ 10 = ?","3","2","1","8",1+"","#fe0000"));
            questions.add(new Question("45 ÷ 15 = ?","6","3","7","5",2+"","#fe0000"));
            questions.add(new Question("50 ÷ 5 = ?","11","9","10","15",3+"","#fe0000"));
            questions.add(new Question("60 ÷ 10 = ?","6","7","5","3",1+"","#fe0000"));
            questions.add(new Question("70 ÷ 2 = ?","36","34","38","35",4+"","#fe0000"));
            questions.add(new Question("75 ÷ 25 = ?","2","3","5","7",2+"","#fe0000"));
            questions.add(new Question("35 ÷ 7 = ?","4","9","5","6",3+"","#fe0000"));
            questions.add(new Question("18 ÷ 6 = ?","3","5","8","9",1+"","#fe0000"));
            questions.add(new Question("36 ÷ 18 = ?","4","5","2","3",3+"","#fe0000"));
            questions.add(new Question("42 ÷ 7 = ?","6","7","8","4",1+"","#fe0000"));
            questions.add(new Question("48 ÷ 16 = ?","2","3","4","6",2+"","#fe0000"));
            questions.add(new Question("100 ÷ 10 = ?","8","9","11","10",4+"","#fe0000"));
            questions.add(new Question("80 ÷ 8 = ?","16","15","10","12",3+"","#fe0000"));
            questions.add(new Question("56 ÷ 4 = ?","14","15","17","18",1+"","#fe0000"));
            questions.add(new Question("96 ÷ 8 = ?","11","16","12","13",3+"","#fe0000"));
            questions.add(new Question("91 ÷ 13 = ?","6","7","8","9",2+"","#fe0000"));
            questions.add(new Question("66 ÷ 3 = ?","21","12","22","32",3+"","#fe0000"));
            questions.add(new Question("98 ÷ 7 = ?","16","19","12","14",4+"","#fe0000"));
            questions.add(new Question("105 ÷ 15= ?","7","9","10","8",1+"","#fe0000"));
            questions.add(new Question("144 ÷ 12 = ?","11","10","12","17",3+"","#fe0000"));



            setTitle("Division ");
        }

        // The adapter is built only after one topic branch has finished, so its pages show that
        // branch's list. It receives this activity together with the list.
        MathsPagerAdapter adapter = new MathsPagerAdapter(this,questions);
        pager  = findViewById(R.id.viewpager);
        pager.setAdapter(adapter);

        // currentPage is still 0 at this point, so the pager opens on the first question.
        pager.setCurrentItem(currentPage);
        // Only onPageSelected does any work. The two scroll callbacks are required by the
        // interface and left empty.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {

                // Records the newly selected index. For example, swiping from the first question
                // to the second sets currentPage to 1.
                currentPage = i;

            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow reuses the back path, so the counter increase and the finish happen the
        // same way for both.
        onBackPressed();
        return true;
    }

    /**
     * Replaces the default back behaviour without calling super. It adds one to the static
     * MainActivity.adsFlag, which the other screens here raise in the same way, and then finishes
     * this activity.
     */
    public void onBackPressed(){
        MainActivity.adsFlag = MainActivity.adsFlag + 1;
        finish();
    }

    //menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Inflates the menu_main resource, the same menu the downloads screen uses, and returns
        // the superclass result.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        // Each recognised menu id calls a Utils helper with this activity and returns true, so the
        // selection counts as handled.
        if(id==R.id.share){
            Utils.shareEasySpa(this);
            return true;
        }
        if(id==R.id.rate){
            Utils.rateUs(this);
            return true;
        }
        if(id==R.id.more){
            Utils.moreApp(this);
            return true;
        }
        if(id==R.id.feedBack){
            Utils.shareToGMail(this);
            return true;
        }

        // Any id not matched above, such as a framework-added item, is left to the superclass.
        return super.onOptionsItemSelected(item);
    }

}
