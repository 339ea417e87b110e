/*
 * Backs a ViewPager with picture files on the device. Each page inflates page_image, decodes the
 * file at its path into the image view and is added to the container. The page view itself is
 * returned as the page's key, which isViewFromObject and destroyItem rely on.
 */
package adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.cyleren.preschool.R;

import java.util.ArrayList;

/**
 * One full-screen page per saved picture file.
 */
public class DownloadDetailsPagerAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<String> paths;

    public DownloadDetailsPagerAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so a plain identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.page_image, container, false);
        ImageView imgPage = page.findViewById(R.id.imgPage);
        // decodeFile yields null for a file it cannot read or decode, which leaves the page blank
        // instead of failing.
        imgPage.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
