/*
 * Comment composer. onCreate reads the target type, id, title and optional parent from the extras,
 * lists the emotion images under the face/png assets, and builds a ViewPager of emotion grids with
 * one indicator dot per page. Emotion taps come through EmotionItemClickListener, which calls
 * static helpers to insert an image-span token or to delete the token or character before the
 * cursor. The mention and stock listeners are handed to the search screens on every resume, and
 * insertText splices plain text at the cursor. postComment posts the form for a logged-in user and
 * disables the send button first.
 */
package com.pelvodor.stock.activity.activity.discover;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.activity.buy.FindStockFriendCommentActivity;
import com.pelvodor.stock.activity.activity.buy.FindStockFriendNameCallback;
import com.pelvodor.stock.activity.activity.buy.SearchStockActivity;
import com.pelvodor.stock.activity.activity.buy.StockSelectListener;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.myface.FaceAdapter;
import com.pelvodor.stock.myface.MyEditText;
import com.pelvodor.stock.myface.ViewPagerAdapter;
import com.pelvodor.stock.util.CommonUtil;
import com.loopj.android.http.RequestParams;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WriteCommentActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Target type read from the "type" extra.
	 */
	String type;
	private String commentTitle;
	/**
	 * Target id from the "id" extra, kept as a string.
	 */
	String commentId;
	/**
	 * Set only when "parent_comment" is "stock_parent"; otherwise it stays null.
	 */
	String parentId;
	String replyName;
	boolean replyFlag;
	private String parentComment;
	String marketPrefix;
	TextView sendButton;
	private TextView friendButton;
	MyEditText inputEdit;
	private RelativeLayout topBar;
	private LinearLayout inputLayout;

	private LinearLayout emotionPanel;
	ImageView attachButton;
	private ImageView stockButton, emotionButton;

	/**
	 * Each grid page has 6 × 4 = 24 cells: 23 emotions and one delete cell.
	 */
	private int emotionColumns = 6, emotionRows = 4;
	private List<View> emotionPages = new ArrayList<View>();
	private List<String> emotionNames;
	private ViewPager emotionPager;
	LinearLayout dotsLayout;
	boolean anonymousFlag;
	/**
	 * Both callbacks are created once with this activity and registered again in each onResume.
	 */
	private FindStockFriendNameCallback friendCallback = new WriteCommentMentionListener(
			this);
	private StockSelectListener stockCallback = new WriteCommentStockListener(
			this);

	static SpannableStringBuilder emotionTextOf(WriteCommentActivity activity, String name) {
		return activity.buildEmotionText(name);
	}

	/**
	 * Builds the emotion text with its image span.
	 */
	private SpannableStringBuilder buildEmotionText(String name) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		try {
			// The bitmap is scaled to a square the size of the input's text, so the image lines up
			// with typed characters.
			int textsize = (int) inputEdit.getTextSize();
			InputStream is = getAssets().open(name);
			// load the emotion image asset by its file name
			Bitmap bmp;
			try {
				bmp = BitmapFactory.decodeStream(is);
			} finally {
				is.close();
			}

			Bitmap newBitmap = Bitmap.createScaledBitmap(bmp, textsize,
					textsize, true);
			// The span covers the whole "#[name]#" token, so the text keeps the name while the
			// image is drawn. Any failure, such as a missing asset or an image that will not
			// decode, leaves the builder empty.
			String text = "#[" + name + "]#";
			builder.append(text);
			ImageSpan imageSpan = new ImageSpan(this, newBitmap);
			builder.setSpan(imageSpan, builder.length() - text.length(),
					builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return builder;
	}

	private View createEmotionPage(int pageIndex) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(R.layout.gridview_view, null);
		GridView emotionGrid = (GridView) rootView.findViewById(R.id.emotion_grid);

		// Splits emotionNames into 23 per page and appends the delete cell. With 50 names, page 2
		// takes indices 46 to 50: four emotions plus delete.
		int loadSize = (emotionColumns * emotionRows) - 1;
		int firstIndex = loadSize * pageIndex;
		int lastIndex = loadSize * (pageIndex + 1) > emotionNames.size() ? emotionNames
				.size() : loadSize * (pageIndex + 1);

		List<String> subList = new ArrayList<String>();
		subList.addAll(emotionNames.subList(firstIndex, lastIndex));
		subList.add("emotion_del_normal.png");

		FaceAdapter gridAdapter = new FaceAdapter(subList, this);
		emotionGrid.setAdapter(gridAdapter);
		emotionGrid.setNumColumns(emotionColumns);
		emotionGrid.setOnItemClickListener(new EmotionItemClickListener(this));
		// Returns the grid itself rather than the inflated root.
		return emotionGrid;
	}

	static void insertEmotionInto(WriteCommentActivity activity, CharSequence emotionText) {
		activity.insertEmotion(emotionText);
	}

	/**
	 * insert emotion text into input edit
	 * 
	 * @param emotionText
	 */
	private void insertEmotion(CharSequence emotionText) {
		// A selected range is removed first so the token replaces it. The insertion point is then
		// read again because the deletion moved it.
		int start = Selection.getSelectionStart(inputEdit.getText());
		int end = Selection.getSelectionEnd(inputEdit.getText());
		if (start != end) {
			inputEdit.getText().replace(start, end, "");
		}
		int index = Selection.getSelectionEnd(inputEdit.getText());
		inputEdit.getText().insert(index, emotionText);
	}

	static void insertTextInto(WriteCommentActivity activity, CharSequence text) {
		activity.insertText(text);
	}

	/**
	 * Same replace-then-insert steps as insertEmotion, for plain text.
	 */
	void insertText(CharSequence text) {
		int start = Selection.getSelectionStart(inputEdit.getText());
		int end = Selection.getSelectionEnd(inputEdit.getText());
		if (start != end) {
			inputEdit.getText().replace(start, end, "");
		}

		int index = Selection.getSelectionEnd(inputEdit.getText());
		inputEdit.getText().insert(index, text);
	}

	/**
	 * Checks whether the text before idx ends with a complete emotion token. The last 29
	 * characters (the template token's length) must match "#[face/png/f_static_", three digits and
	 * ".png]#"; shorter text never matches.
	 */
	private boolean isEmotionBefore(int idx) {
		String text = inputEdit.getText().toString().substring(0, idx);
		if (text.length() >= "#[face/png/f_static_000.png]#".length()) {
			text = text.substring(
					text.length() - "#[face/png/f_static_000.png]#".length(),
					text.length());
			Pattern p = Pattern
					.compile("(\\#\\[face/png/f_static_)\\d{3}(.png\\]\\#)");
			Matcher m;
			m = p.matcher(text);
			if (m.matches()) {
				return true;
			}
		}
		return false;
	}

	private ImageView createPageIndicator(int pageIndex) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(R.layout.indicator_view, null);
		ImageView indicator = (ImageView) rootView
				.findViewById(R.id.indicator_img);
		// The dot's view id is set to its page index.
		indicator.setId(pageIndex);
		return indicator;
	}

	/**
	 * The anonymous toggle, send, mention and stock actions each get a listener class that holds
	 * this activity.
	 */
	private void bindListeners() {
		inputLayout.setOnClickListener(new AnonymousToggleListener(this));
		sendButton.setOnClickListener(new CommentSubmitListener(this));
		friendButton.setOnClickListener(new FindFriendClickListener(this));
		stockButton.setOnClickListener(new SearchStockClickListener(this));

	}

	/**
	 * build views
	 */
	private void initViews() {
		setTitleText("评论" + commentTitle);
		topBar = (RelativeLayout) findViewById(R.id.title_layout);
		sendButton = (TextView) findViewById(R.id.send_button);
		sendButton.setVisibility(View.VISIBLE);
		sendButton.setText("发送");
		friendButton = (TextView) findViewById(R.id.find_stock_friend);
		stockButton = (ImageView) findViewById(R.id.search_stock_button);
		attachButton = (ImageView) findViewById(R.id.attach_img);
		inputLayout = (LinearLayout) findViewById(R.id.input_comment_layout);
		emotionButton = (ImageView) findViewById(R.id.emotion_button);
		emotionPanel = (LinearLayout) findViewById(R.id.emotion_panel);
		emotionPager = (ViewPager) findViewById(R.id.emotion_pager);
		emotionPager
				.setOnPageChangeListener(new WriteCommentPageListener(this));

		dotsLayout = (LinearLayout) findViewById(R.id.dots_layout);
		inputEdit = (MyEditText) findViewById(R.id.input_edit);

		inputEdit.setOnClickListener(this);

		// The pages need emotionNames, dotsLayout and emotionPager, all of which must be set
		// before this call.
		initEmotionPages();
		emotionButton.setOnClickListener(this);
	}

	private void initEmotionPages() {
		// Adds one grid page and one 16 × 16 pixel dot for each page that getPageCount reports.
		for (int i = 0; i < getPageCount(); i++) {
			emotionPages.add(createEmotionPage(i));
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					16, 16);
			dotsLayout.addView(this.createPageIndicator(i), params);
		}

		ViewPagerAdapter emotionPagerAdapter = new ViewPagerAdapter(
				emotionPages);
		emotionPager.setAdapter(emotionPagerAdapter);
	}

	final void deleteEmotion() {
		// Nothing happens when the text is empty or the cursor is at the start. A selection is
		// deleted whole. Otherwise a complete token just before the cursor goes in one step (29
		// characters), and anything else loses one character.
		if (inputEdit.getText().length() != 0) {
			int end = Selection.getSelectionEnd(inputEdit.getText());
			int start = Selection.getSelectionStart(inputEdit.getText());
			int del = 1;
			if (end > 0) {
				if (end == start) {
					if (isEmotionBefore(end)) {
						del = "#[face/png/f_static_000.png]#".length();
						inputEdit.getText().delete(end - del, end);
					} else {
						inputEdit.getText().delete(end - 1, end);
					}
				} else {
					inputEdit.getText().delete(start, end);
				}
			}
		}
	}

	/**
	 * Rounds up the emotion count divided by 23: 46 names give 2 pages, 47 give 3, and 0 give
	 * none.
	 */
	private int getPageCount() {
		int count = emotionNames.size();
		if (count % ((emotionColumns * emotionRows) - 1) == 0) {
			return count / ((emotionColumns * emotionRows) - 1);
		} else {
			return count / ((emotionColumns * emotionRows) - 1) + 1;
		}
	}

	private void loadEmotionNames() {
		try {
			// The list exists before the asset listing, so a failure leaves it empty rather than
			// null. The delete icon is removed so it appears only as each page's last cell.
			emotionNames = new ArrayList<String>();
			String[] list = getAssets().list("face/png");
			for (int i = 0; i < list.length; i++) {
				emotionNames.add(list[i]);
			}
			emotionNames.remove("emotion_del_normal.png");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void postComment(boolean anonymFlag, String content, int dataId,
			String parentId, String type) {
		// Without a cached user, only a toast is shown. The parentId and type arguments shadow the
		// fields, and parent_id is sent only when the screen was opened with "parent_comment" set
		// to "stock_parent".
		if (MyApplication.cachedUserInfo != null) {
			sendButton.setClickable(false);
			RequestParams params = new RequestParams();
			params.put("anonymous", Boolean.valueOf(anonymFlag));
			params.put("content", content);
			params.put("data_id", dataId);
			if ("stock_parent".equals(parentComment))
				params.put("parent_id", parentId);
			params.put("type", type);
			new ApiClient(context).post("/comment", params,
					new CommentSubmitCallback(this));
		} else
			CommonUtil.showToast(context, "请先登录");
	}

	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		// Skipped when the window's soft input mode is exactly the hidden state. Otherwise the
		// keyboard is hidden through the focused view's window token, and nothing happens when no
		// view has focus.
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getCurrentFocus() != null)
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.input_edit:
			// Tapping the input closes an open emotion panel.
			if (emotionPanel.getVisibility() == View.VISIBLE) {
				emotionPanel.setVisibility(View.GONE);
			}
			break;
		case R.id.emotion_button:
			// The emotion button hides the keyboard, then toggles the panel between visible and
			// gone.
			hideKeyboard();
			if (emotionPanel.getVisibility() == View.GONE) {
				emotionPanel.setVisibility(View.VISIBLE);
			} else {
				emotionPanel.setVisibility(View.GONE);
			}
			break;
		default:
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_write_comment);
		super.onCreate(savedInstanceState);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			type = bundle.getString("type");
			commentId = bundle.getString("id");
			commentTitle = bundle.getString("name");
			parentComment = bundle.getString("parent_comment");
			if ("stock_parent".equals(parentComment)) {
				parentId = bundle.getString("parent_id");
			}
		}

		// Emotion names must load before initViews, which builds the pages from them.
		loadEmotionNames();
		initViews();
		bindListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registers the mention and stock callbacks each time the screen resumes, through setters
		// called on new instances of the two search activities.
		new FindStockFriendCommentActivity().setCallback(friendCallback);
		new SearchStockActivity().setResultListener(stockCallback);
	}
}
