/*
 * Lets a logged-in user tip coins to a comment or topic whose id arrives in the comment_id extra.
 * initViews looks up the views, attaches RewardAmountWatcher to the custom amount field and
 * requests the coin balance. bindListeners sends taps on the five preset buttons to onClick and
 * taps on submit to RewardClickListener. onClick keeps at most one preset selected, highlights it
 * and stores its value in rewardAmount, which rewardComment and rewardTopic post to the server.
 */
package com.pelvodor.stock.activity.activity.discover;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.loopj.android.http.RequestParams;

/**
 * 打赏
 */
public class RewardActivity extends BaseActivity implements View.OnClickListener {
    TextView balanceLabel;
    TextView amountText;
    EditText customAmountInput;
    /**
     * Preset buttons worth 10, 60, 100, 600 and 1000 coins. onClick maps each view id to its
     * value.
     */
    Button coin10Button,coin60Button,coin100Button,coin600Button,coin1000Button;
    /**
     * The preset tapped last. onClick clears its selected state when a different preset is tapped.
     */
    private Button selectedButton;
    /**
     * Read from the comment_id extra and appended to both reward paths, whether the tip goes to a
     * comment or a topic.
     */
    private String commentId;
    private Button submitButton;
    String rewardType;
    private void bindListeners(){
        coin10Button.setOnClickListener(this);
        coin60Button.setOnClickListener(this);
        coin100Button.setOnClickListener(this);
        coin600Button.setOnClickListener(this);
        coin1000Button.setOnClickListener(this);
        submitButton.setOnClickListener(new RewardClickListener(this));
    }

    String coinBalance;
    private void initViews(){
        setTitleText("打赏");
        amountText = (TextView)findViewById(R.id.balance);
        balanceLabel= (TextView)findViewById(R.id.help);
        customAmountInput = (EditText)findViewById(R.id.custom_amount);
        coin10Button = (Button) findViewById(R.id.coin10);
        coin60Button = (Button) findViewById(R.id.coin60);
        coin100Button = (Button) findViewById(R.id.coin100);
        coin600Button = (Button) findViewById(R.id.coin600);
        coin1000Button = (Button) findViewById(R.id.coin1000);
        submitButton = (Button) findViewById(R.id.sumbit);
        customAmountInput.addTextChangedListener(new RewardAmountWatcher(this));
        // The balance is requested only after every view has been looked up, and only when a user
        // is cached. GoldBalanceCallback handles the reply.
        loadBalance();
    }

    public void loadBalance(){
        if(MyApplication.cachedUserInfo != null) {
            new ApiClient(context).get("/coin/balance",null,new GoldBalanceCallback(this));
        }
    }

    /**
     * Coins to send. onClick sets it from the presets and resets it to 0 when the selected preset
     * is tapped again.
     */
    int rewardAmount;
    public void rewardComment(){
        if(MyApplication.cachedUserInfo != null) {
            RequestParams params = new RequestParams();
            params.put("number",rewardAmount);
            params.put("explain","");
            // Posts number=rewardAmount and an empty explain to /reward/comment/{commentId}.
            // Nothing is sent without a cached user.
            new ApiClient(context).post("/reward/comment/"+commentId,params,new RewardCallback(this));
        }
    }

    public void rewardTopic(){
        if(MyApplication.cachedUserInfo != null) {
            RequestParams params = new RequestParams();
            params.put("number",rewardAmount);
            params.put("explain","");
            // Sends the same form as rewardComment, but to /reward/topic/{commentId}, and
            // RewardFinishCallback handles the reply.
            new ApiClient(context).post("/reward/topic/"+commentId,params,new RewardFinishCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rewards);
        super.onCreate(savedInstanceState);
        // getStringExtra gives null for a missing extra, so commentId and rewardType are null when
        // the launcher doesn't supply them.
        commentId = getIntent().getStringExtra("comment_id");
        rewardType = getIntent().getStringExtra("type");
        initViews();
        bindListeners();
    }

    @Override
    public void onClick(View v) {
        // Tapping a selected preset turns it off and zeroes the amount. Tapping an unselected
        // preset turns it on and turns off the one tapped before it, so at most one preset stays
        // selected.
        if (v.isSelected()){
            v.setSelected(false);
            rewardAmount = 0;
            Log.d("day",""+rewardAmount);
        }else {
            v.setSelected(true);
        }
        if (selectedButton != null && selectedButton != v){
            selectedButton.setSelected(false);
        }
        selectedButton = (Button)v;
        // Each case paints the tapped button red and the other buttons and the custom field
        // normal. It sets the amount only if the tapped button ended up selected, shows the amount
        // in amountText and clears the custom field, which fires the field's text watcher. For
        // example, tap 60 and then 100: 60 is deselected, rewardAmount becomes 100 and 100金币
        // shows, and tapping 100 again shows 0金币.
        switch (v.getId()){
            case R.id.coin10:
                coin10Button.setBackgroundResource(R.drawable.button_gradient_red);
                coin60Button.setBackgroundResource(R.drawable.button_gradient_normal);
                coin100Button.setBackgroundResource(R.drawable.button_gradient_normal);
                coin600Button.setBackgroundResource(R.drawable.button_gradient_normal);
                coin1000Button.setBackgroundResource(R.drawable.button_gradient_normal);
                customAmountInput.setBackgroundResource(R.drawable.button_gradient_normal);
                if (coin10Button.isSelected()){
                    rewardAmount= 10;
                }
                Log.d("day",""+rewardAmount);
                amountText.setText(rewardAmount+"金币");
                customAmountInput.setText("");
                break;

            // Same steps as the 10-coin case, with 60 as the value.
            case R.id.coin60:
                coin10Button.setBackgroundResource(R.drawable.button_gradient_normal);
                coin60Button.setBackgroundResource(R.drawable.button_gradient_red);
                coin100Button.setBackgroundResource(R.drawable.button_gradient_normal);
                coin600Button.setBackgroundResource(R.drawable.button_gradient_normal);
                coin1000Button.setBackgroundResource(R.drawable.button_gradient_normal);
                customAmountInput.setBackgroundResource(R.drawable.button_gradient_normal);
                if (coin60Button.isSelected()){
                    rewardAmount= 60;
                }
                Log.d("day",""+rewardAmount);
                amountText.setText(rewardAmount+"金币");
                customAmountInput.setText("");

                break;

            case R.id.coin100:
                coin10Button.setBackgroundResource(R.drawable.button_gradient_normal);
                coin60Button.setBackgroundResource(R.drawable.button_gradient_normal);
                coin100Button.setBackgroundResource(R.drawable.button_gradient_red);
                coin600Button.setBackgroundResource(R.drawable.button_gradient_normal);
                coin1000Button.setBackgroundResource(R.drawable.button_gradient_normal);
                customAmountInput.setBackgroundResource(R.drawable.button_gradient_normal);
                if (coin100Button.isSelected()){
                    rewardAmount= 100;
                }
                Log.d("day",""+rewardAmount);
                amountText.setText(rewardAmount+"金币");
                customAmountInput.setText("");


                break;

            case R.id.coin600:
                coin10Button.setBackgroundResource(R.drawable.button_gradient_normal);
                coin60Button.setBackgroundResource(R.drawable.button_gradient_normal);
                coin100Button.setBackgroundResource(R.drawable.button_gradient_normal);
                coin600Button.setBackgroundResource(R.drawable.button_gradient_red);
                coin1000Button.setBackgroundResource(R.drawable.button_gradient_normal);
                customAmountInput.setBackgroundResource(R.drawable.button_gradient_normal);
                if (coin600Button.isSelected()){
                    rewardAmount= 600;
                }
                Log.d("day",""+rewardAmount);
                amountText.setText(rewardAmount+"金币");
                customAmountInput.setText("");

                break;

            // Same steps as the other presets, with 1000 as the value.
            case R.id.coin1000:
                coin10Button.setBackgroundResource(R.drawable.button_gradient_normal);
                coin60Button.setBackgroundResource(R.drawable.button_gradient_normal);
                coin100Button.setBackgroundResource(R.drawable.button_gradient_normal);
                coin600Button.setBackgroundResource(R.drawable.button_gradient_normal);
                coin1000Button.setBackgroundResource(R.drawable.button_gradient_red);
                customAmountInput.setBackgroundResource(R.drawable.button_gradient_normal);
                if (coin1000Button.isSelected()){
                    rewardAmount= 1000;
                }
                Log.d("day",""+rewardAmount);
                amountText.setText(rewardAmount+"金币");
                customAmountInput.setText("");
                break;
        }
    }
}
