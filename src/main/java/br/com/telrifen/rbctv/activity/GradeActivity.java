/*
 * Builds the weekly schedule as a ViewPager. The tab titles come from the dias_semana string
 * array, and each page is a TabGradeConteudoFragment made for that page's position.
 */
package br.com.telrifen.rbctv.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.telrifen.rbctv.R;
import br.com.telrifen.rbctv.fragment.TabGradeConteudoFragment;

/**
 * Weekly schedule: one tab a day, 0 Sunday to 6 Saturday.
 */
public class GradeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade);
        // This array both names the tabs and fixes their count, so its order decides which day
        // index each page asks for. It is final because the anonymous adapter reads it.
        final String[] dias = getResources().getStringArray(R.array.dias_semana);
        ViewPager pager = findViewById(R.id.pager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed; the
        // pages kept beside it go no further than started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // The position is passed unchanged, so page 0 asks for day 0, which is titled by
                // the array's first entry.
                return TabGradeConteudoFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return dias.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return dias[position];
            }
        });
    }
}
