/*
 * Lets the user write a title and body and post them as a status or a topic, with an emoticon
 * panel for the body. onCreate reads public_type, lists the face images in the face/png asset
 * folder and builds the views, cutting the face names into grid pages of 23 faces plus a delete
 * cell, with one indicator dot per page. A face is stored in the body as a #[name]# text token
 * covered by an ImageSpan. deleteLast removes a whole 29-character token at the caret when
 * isFaceAt matches it. publish sends the title and content to /trend or /topic depending on
 * public_type.
 */
package com.pelvodor.stock.activity.activity.discover;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.buy.FindStockFriendCommentActivity;
import com.pelvodor.stock.activity.activity.buy.SearchStockActivity;
import com.pelvodor.stock.activity.activity.buy.FindStockFriendNameCallback;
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
import java.util.regex.Pattern;

/**
 * 发表动态或话题
 */
public class PublishTopicActivity extends BaseActivity implements View.OnClickListener {

    private boolean initialized = false;

    /**
     * With 6 columns and 4 rows a page has 24 cells. The last cell is the delete button, so each
     * page carries columns * rows - 1 = 23 faces.
     */
    private int columns = 6;

    private int rows = 4;

    /**
     * Face file names from the face/png asset folder, without the delete icon. loadFaces fills it
     * before initViews pages through it.
     */
    private List<String> faceNames;

    private List<View> pageViews = new ArrayList<View>();

    private ImageView emotionToggle;

    private LinearLayout emotionPanel;

    private ViewPager emotionPager;

    // 表情Panel的指示点占位容器
    LinearLayout indicatorContainer;

    MyEditText titleEdit;

    MyEditText contentEdit;

    /**
     * A value of 0 titles the screen 发表动态 and posts to /trend, and 1 posts to /topic. Any other
     * value gets the topic title, but publish then sends nothing.
     */
    private int publicType;

    private TextView friendButton;

    private ImageView stockButton;

    SpannableStringBuilder createFaceSpan(String fileName) {
        SpannableStringBuilder spannableStingBuilder = new SpannableStringBuilder();

        try {
            int contentSize = (int) contentEdit.getTextSize();

            // If opening the asset throws, the exception is caught below before anything is
            // appended, and an empty builder is returned.
            InputStream stream = getAssets().open(fileName);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(stream);
            } finally {
                stream.close();
            }
            // The bitmap is scaled to a square whose side equals the body text size, so it sits in
            // line with the text.
            bitmap = Bitmap.createScaledBitmap(bitmap, contentSize, contentSize, true);

            // For a fileName of x.png, the stored text is #[x.png]#. The ImageSpan set over the
            // whole token draws the bitmap in its place, while the text keeps the token.
            String faceToken = "#[" + fileName + "]#";
            spannableStingBuilder.append(faceToken);

            ImageSpan imageSpan = new ImageSpan(this, bitmap);
            spannableStingBuilder.setSpan(imageSpan, spannableStingBuilder.length() - faceToken.length(), spannableStingBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return spannableStingBuilder;
    }

    private View createFacePage(int index) {
        // 创建页面
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View facePage = inflater.inflate(R.layout.include_grid_emotion, null);

        GridView faceGrid = (GridView) facePage.findViewById(R.id.grid_face);

        List<String> subList = new ArrayList<String>();

        // 填充单页表情数据
        subList.addAll(faceNames.subList(index * (columns * rows - 1), (index + 1) * (columns * rows - 1) > faceNames.size() ? faceNames.size() : (index + 1)
                * (columns * rows - 1)));

        // 最后添加删除按钮
        subList.add("emotion_del_normal.png");
        // The delete icon is added after the faces, so it is the last cell of every page.
        FaceAdapter faceAdapter = new FaceAdapter(subList, this);
        faceGrid.setAdapter(faceAdapter);
        faceGrid.setNumColumns(columns);
        faceGrid.setOnItemClickListener(new EmotionItemClickListener2(this));
        return faceGrid;
    }

    /**
     * 插入文本
     *
     * @param text 文本内容
     */
    void insertText(CharSequence text) {
        // Any selected range is removed first, and the text then goes in at the caret, so
        // inserting over a selection replaces it.
        int start = Selection.getSelectionStart(contentEdit.getText());
        int end = Selection.getSelectionEnd(contentEdit.getText());

        if (start != end) {
            contentEdit.getText().replace(start, end, "");
        }

        int index = Selection.getSelectionEnd(contentEdit.getText());
        contentEdit.getText().insert(index, text);
    }

    /**
     * 插入表情
     *
     * @param name 表情名称
     */
    void insertEmotion(CharSequence name) {
        // Uses the same selection-replacing steps as insertText and inserts the name as given.
        int start = Selection.getSelectionStart(contentEdit.getText());
        int end = Selection.getSelectionEnd(contentEdit.getText());

        if (start != end) {
            contentEdit.getText().replace(start, end, "");
        }

        int index = Selection.getSelectionEnd(contentEdit.getText());
        contentEdit.getText().insert(index, name);
    }

    /**
     * 判断选择的地方是否是表情
     *
     * @param position 光标位置
     * @return true:是表情 false:不是表情
     */
    private boolean isFaceAt(int position) {
        // Only the text before position is examined. It counts as a face only when its last 29
        // characters match #[face/png/f_static_ followed by three digits and .png]#, and shorter
        // text returns false.
        String content = contentEdit.getText().toString().substring(0, position);

        if (content.length() < "#[face/png/f_static_000.png]#".length()) {
            return false;
        } else {
            String endStr = "#[face/png/f_static_000.png]#";
            String face = content.substring(content.length() - endStr.length(), content.length());
            Pattern p = Pattern.compile("(\\#\\[face/png/f_static_)\\d{3}(.png\\]\\#)");
            return p.matcher(face).matches();
        }
    }

    /**
     * 创建页面指示点
     */
    private ImageView createPageIndicator(int position) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View indicator = inflater.inflate(R.layout.include_swipe_indicator, null);
        ImageView subView = (ImageView) indicator.findViewById(R.id.imageView);
        // The dot's view id is set to its page number, so each dot can be found by page position.
        subView.setId(position);
        return subView;
    }

    private void readPublicType() {
        publicType = getIntent().getIntExtra("public_type", 0);
    }

    private void bindListeners() {

        findViewById(R.id.submit).setOnClickListener(new PublishSubmitClickListener(this));

        friendButton.setOnClickListener(new OpenFriendCommentClickListener(this));

        stockButton.setOnClickListener(new OpenSearchStockClickListener(this));

    }

    private void initViews() {
        titleEdit = (MyEditText) findViewById(R.id.title);
        contentEdit = (MyEditText) findViewById(R.id.content);
        friendButton = (TextView) findViewById(R.id.at);
        stockButton = (ImageView) findViewById(R.id.image);
        emotionToggle = (ImageView) findViewById(R.id.emotion);
        // The title depends on publicType, so readPublicType must run before this.
        if (publicType == 0) {
            setTitleText("发表动态");
        } else {
            setTitleText("发表话题");
        }
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("发布");
        emotionToggle = (ImageView) findViewById(R.id.emotion);
        emotionPanel = (LinearLayout) findViewById(R.id.emotion_panel);
        emotionPager = (ViewPager) findViewById(R.id.pager_emotion);
        emotionPager.setOnPageChangeListener(new PublishPageListener(this));

        // initEmotionPager below needs indicatorContainer and emotionPager already assigned, and
        // faceNames already filled by loadFaces.
        indicatorContainer = (LinearLayout) findViewById(R.id.pager_indicator_emotion);
        titleEdit.setOnClickListener(this);
        contentEdit.setOnClickListener(this);
        // 准备数据源
        initEmotionPager();
        emotionToggle.setOnClickListener(this);
    }

    private void initEmotionPager() {
        // Adds one grid page and one 16×16 px dot per page. With no faces, getPageCount is 0 and
        // the pager stays empty.
        for (int i = 0; i < getPageCount(); i++) {
            pageViews.add(createFacePage(i));

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(16, 16);
            indicatorContainer.addView(createPageIndicator(i), params);
        }

        ViewPagerAdapter emotionsAdapter = new ViewPagerAdapter(pageViews);
        emotionPager.setAdapter(emotionsAdapter);
    }
    /**
     * Created with the activity and handed to the friend-mention and stock-search screens in every
     * onResume.
     */
    private FindStockFriendNameCallback stockFriendListener = new PublishMentionListener(this);

    private StockSelectListener searchStockListener = new PublishStockListener(this);

    @Override
    protected void onResume() {
        super.onResume();
        new FindStockFriendCommentActivity().setCallback(stockFriendListener);
        new SearchStockActivity().setResultListener(searchStockListener);
    }

    /**
     * 删除
     */
    final void deleteLast() {
        // Backs the delete cell. Empty text does nothing and a selection is removed. With a bare
        // caret, either a whole face token or the one character before the caret is removed.
        int length = contentEdit.getText().length();
        if (length == 0) {
            return;
        }

        int end = Selection.getSelectionEnd(contentEdit.getText());
        int start = Selection.getSelectionStart(contentEdit.getText());

        // A selection end of 0 leaves nothing before the caret to delete.
        if (end > 0) {
            if (end == start) {
                if (isFaceAt(end)) {
                    // For example, take a body of ab followed by a face token, with the caret at
                    // 31. isFaceAt(31) matches, so characters 2 to 31 are deleted in one step.
                    contentEdit.getText().delete(end - "#[face/png/f_static_000.png]#".length(), end);
                } else {
                    contentEdit.getText().delete(end - 1, end);
                }
            } else {
                contentEdit.getText().delete(start, end);
            }
        }
    }

    private int getPageCount() {
        int count = faceNames.size();

        // This is the ceiling of faces / 23. For example, 46 faces give 2 pages, 47 give 3 and 0
        // give 0.
        return count % (columns * rows - 1) == 0 ? count / (columns * rows - 1) : count / (columns * rows - 1) + 1;
    }

    private void loadFaces() {
        try {
            // The list is created before the folder is listed, so it is empty rather than null if
            // listing throws. The delete icon is then removed so it is not paged as a face.
            faceNames = new ArrayList<String>();
            String[] fileNames = getAssets().list("face/png");
            for (int i = 0; i < fileNames.length; i++) {
                faceNames.add(fileNames[i]);
            }

            faceNames.remove("emotion_del_normal.png");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_discover_publish);
        super.onCreate(savedInstanceState);
        // The order matters: publicType sets the title in initViews, and faceNames must be loaded
        // before initViews builds the pager.
        readPublicType();
        loadFaces();
        initViews();
        bindListeners();
    }

    public String lastInsertedName;

    String marketPrefix;

    // 发布动态或话题
    public void publish() {
        // Posting needs a cached user, and without one only a login toast appears. Both branches
        // send content and title as form params and differ only in path and callback.
        if (MyApplication.cachedUserInfo == null) {
            CommonUtil.showToast(context, "请先登录");
        } else if (publicType == 0) {
            RequestParams params = new RequestParams();
            params.put("content", contentEdit.getText().toString());
            params.put("title", titleEdit.getText().toString());
            new ApiClient(context).post("/trend", params, new PublishTopicCallback(this));
        } else if (publicType == 1) {
            RequestParams params = new RequestParams();
            params.put("content", contentEdit.getText().toString());
            params.put("title", titleEdit.getText().toString());
            new ApiClient(context).post("/topic", params, new PublishDraftCallback(this));
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks the input method to hide only when the window isn't in the hidden soft-input state
        // and a view holds focus, because that view's window token is needed for the call.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title:
                // Tapping either text field closes the emoticon panel. The emotion button hides
                // the keyboard first and then switches the panel between GONE and VISIBLE, so the
                // panel opens with the keyboard hidden.
                if (emotionPanel.getVisibility() == View.VISIBLE) {
                    emotionPanel.setVisibility(View.GONE);
                }
                break;
            case R.id.content:
                if (emotionPanel.getVisibility() == View.VISIBLE) {
                    emotionPanel.setVisibility(View.GONE);
                }
                break;
            case R.id.emotion:
                hideKeyboard();
                if (emotionPanel.getVisibility() == View.GONE) {
                    emotionPanel.setVisibility(View.VISIBLE);
                } else {
                    emotionPanel.setVisibility(View.GONE);
                }
                break;
        }
    }
}
