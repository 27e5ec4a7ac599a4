/*
 * Binds the list of a user's fans into rows. getItemView reuses or inflates an item_my_fans row
 * with a FansHolder as its tag, sets name and company from the item's fan record, and hands the
 * avatar URL to the FinalBitmap loader obtained from the application. The URL is Constants.API_URL
 * joined to CommonUtil.getStoragePath of the avatar_id. refresh lets the owner redraw after
 * changing the shared items list.
 */
package com.pelvodor.stock.activity.adapter4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.base.LoadMoreAdapter;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.MyFansInfo;
import com.pelvodor.stock.util.CommonUtil;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class FansAdapter extends LoadMoreAdapter<MyFansInfo.getItems> {
    
    private Context context;
    /**
     * Taken from MyApplication in the constructor, so the context's application must be a
     * MyApplication or the cast throws.
     */
    private final FinalBitmap imageLoader;

    public FansAdapter(Context context, ArrayList<MyFansInfo.getItems> items) {
        this.context = context;
        this.items = items;
        imageLoader = ((MyApplication) context.getApplicationContext())
                .getFinalBitmap();
    }

    @Override
    public View getItemView(int position, View view, ViewGroup parent) {

        FansHolder holder;
        if(view == null || view.getTag() == null){
            holder = new FansHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.item_my_fans,null);
            holder.nameView = (TextView) view.findViewById(R.id.tv_nickname);
            holder.companyView = (TextView) view.findViewById(R.id.tv_fans_company);
            holder.avatarView = (ImageView) view.findViewById(R.id.iv_avatar);
            view.setTag(holder);
        }else{
            holder = ((FansHolder) view.getTag());
        }

        MyFansInfo.getItems fan = items.get(position);
        // Each item must carry a non-null fan record, since its fields are read directly.
        holder.nameView.setText(fan.fan.name);
        holder.companyView.setText(fan.fan.company);
        // The bundled head_logo image is decoded on every bind and passed to the loader along with
        // the URL, with null as the argument before it.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.head_logo);
        imageLoader.display(holder.avatarView, Constants.API_URL + CommonUtil.getStoragePath(fan.fan.avatar_id), null, bitmap);

        return view;
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
