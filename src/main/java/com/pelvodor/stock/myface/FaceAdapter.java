/*
 * Supplies AdapterView cells that each show one static face image, loaded from the app's assets
 * under face/png/, with that asset path as text. The file-name list given to the constructor is
 * the only data source: getCount, getItem and getView all index into it by position. getView
 * reuses a recycled cell's holder when one is offered and decodes the bitmap again on every call.
 */
package com.pelvodor.stock.myface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodor.stock.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 静态表情适配器
 * 
 */
public class FaceAdapter extends BaseAdapter {
	
	/**
	 * File names relative to face/png/, such as "f_static_000.png". The list is stored, not
	 * copied, so later edits by the caller change what the adapter reports.
	 */
	private List<String> faces;
	private Context context;

	public FaceAdapter(List<String> faces, Context context) {
		this.faces = faces;
		this.context = context;
	}

	public int getCount() {
		return faces.size();
	}

	public Object getItem(int position) {
		return faces.get(position);
	}

	/**
	 * The position doubles as the id, so an id stays tied to the same face only while the list is
	 * not reordered.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		FaceViewHolder holder;
		
		// A new cell is inflated and its holder attached as the tag only when no recycled view is
		// offered. Otherwise the holder set here earlier is read back, which relies on every
		// convertView having come from this method.
		if(convertView == null) {
			holder = new FaceViewHolder(this);
			// Inflating with a null parent means the layout parameters on the single_face root are
			// not resolved against the parent.
			convertView = LayoutInflater.from(context).inflate(R.layout.single_face, null);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.text = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		} else {
			holder = (FaceViewHolder) convertView.getTag();
		}
		
		Bitmap bitmap = null;
		// If opening the asset fails, the IOException is only printed, and the image view keeps
		// whatever bitmap it already held; for a recycled cell that is the previous face.
		try {
			InputStream in = context.getAssets().open("face/png/" + faces.get(position));
			try {
				bitmap = BitmapFactory.decodeStream(in);
			} finally {
				// Closing in finally releases the stream even when decoding throws.
				in.close();
			}
			// decodeStream returns null for data it cannot decode, and passing null here clears
			// the image.
			holder.image.setImageBitmap(bitmap);

		} catch (IOException e) {
			e.printStackTrace();
		}
		// The label is the full asset path; for the name "f_static_003.png" it reads
		// "face/png/f_static_003.png".
		holder.text.setText("face/png/" + faces.get(position));
		
		return convertView;
	}

}
