/*
 * Backs a ViewPager with pictures from the app's assets, and holds the asset-loading helper that
 * the list adapters in this package share. Each page inflates page_image, loads its ImageItem path
 * through showAsset and is added to the container. The page view is returned as its own key, so
 * isViewFromObject compares by identity and destroyItem removes that same view.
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

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import common.ImageItem;

/**
 * One full-screen page per picture from assets.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<ImageItem> list;

    public ImagePagerAdapter(Context context, ArrayList<ImageItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.page_image, container, false);
        ImageView imgPage = page.findViewById(R.id.imgPage);
        showAsset(context, list.get(position).path, imgPage);
        container.addView(page);
        return page;
    }

    /**
     * Shows the picture at the given assets path, or nothing when it can't be read.
     */
    static void showAsset(Context context, String path, ImageView imageView) {
        try {
            // The path is resolved inside the app's packaged assets, not on the device's file
            // system.
            InputStream in = context.getAssets().open(path);
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
            in.close();
        } catch (IOException e) {
            // Clearing the bitmap matters for recycled list cells, which would otherwise keep the
            // previous item's picture.
            imageView.setImageBitmap(null);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
