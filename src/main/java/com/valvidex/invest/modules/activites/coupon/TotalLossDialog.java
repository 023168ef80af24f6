/*
 * Shows a closed reward box that opens on tap and then lists up to three rewards from the
 * PopTypeInfo passed in the intent. A tap on the box runs openBox, which plays the frames from
 * R.array.open_box. When the animation finishes, it swaps the closed layout for the open one and
 * calls updateAwardLayouts, which decides how many award slots to show and fills each one through
 * bindAward. The accept button asks CouponPresenter to accept the reward, then closes; finish
 * reports the pop type to the presenter. A static RewardListener, shared by all instances, hears
 * about each bound reward that is not a points reward.
 */
package com.valvidex.invest.modules.activites.coupon;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.PopTypeInfo;
import com.valvidex.invest.beans.TotalLossInfo;
import com.valvidex.invest.views.FrameAnimator;
import com.syw.base.app.BaseActivity;

import java.util.List;

import javax.inject.Inject;

public class TotalLossDialog extends BaseActivity {

    private static final String POP_TYPE_INFO_KEY = "key_pop_type_info";
    private static final String POP_TYPE_KEY = "key_pop_type";

    @BindView(R.id.close_box_layout)
    ConstraintLayout closeBoxLayout;
    @BindView(R.id.open_box_layout)
    ConstraintLayout openBoxLayout;
    @BindView(R.id.box_iv)
    ImageView boxIv;
    @BindView(R.id.award_one_iv)
    ImageView awardOneIv;
    @BindView(R.id.award_one_tv)
    TextView awardOneTv;
    @BindView(R.id.award_two_iv)
    ImageView awardTwoIv;
    @BindView(R.id.award_two_tv)
    TextView awardTwoTv;
    @BindView(R.id.award_three_iv)
    ImageView awardThreeIv;
    @BindView(R.id.award_three_tv)
    TextView awardThreeTv;
    @BindView(R.id.award_one_layout)
    ConstraintLayout awardOneLayout;
    @BindView(R.id.award_two_layout)
    ConstraintLayout awardTwoLayout;
    @BindView(R.id.award_three_layout)
    ConstraintLayout awardThreeLayout;
    @BindView(R.id.add_iv_one)
    ImageView addIvOne;
    @BindView(R.id.add_iv_two)
    ImageView addIvTwo;

    /**
     * Sent to the presenter on close; set from the intent in onCreate and onNewIntent.
     */
    private String popType;
    @Nullable
    private PopTypeInfo popTypeInfo;

    /**
     * Static, so it outlives any one dialog and stays reachable until setRewardCallback replaces
     * it, for example with null.
     */
    private static RewardListener rewardCallback;

    public interface RewardListener {
        void onNonPointReward();
    }

    @Inject
    CouponPresenter presenter;

    public static void start(Context context, PopTypeInfo popTypeInfo, String popType) {
        Intent intent = new Intent(context, TotalLossDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(POP_TYPE_INFO_KEY, (Parcelable) popTypeInfo);
        intent.putExtra(POP_TYPE_KEY, popType);
        context.startActivity(intent);
    }

    /**
     * Must be set before the box is opened; a listener set later misses rewards that were already
     * bound.
     */
    public static void setRewardCallback(RewardListener callback) {
        rewardCallback = callback;
    }

    private void readIntent(Intent intent) {
        popTypeInfo = intent.getParcelableExtra(POP_TYPE_INFO_KEY);
        popType = intent.getStringExtra(POP_TYPE_KEY);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Maps a reward type to an image and a text and writes them into slot 0, 1 or 2. Any other
     * index writes nothing, though the callback below still fires.
     */
    private void bindAward(TotalLossInfo info, int index) {
        String rewardType = info.getRewardType();
        // A null or empty type leaves the slot as laid out and fires no callback.
        if (TextUtils.isEmpty(rewardType)) {
            return;
        }
        int resId = 0;
        String awardText = "";
        // For example, FIRST_PROFIT with reward 50 gives the double-card image and a text ending
        // "最高50元)". REMOVE_FEE with 7 days and reward 30 gives "7天免手续费\n最高减免30元" on two lines. An
        // unknown type keeps resId 0 and empty text, which clears the slot's image.
        switch (rewardType) {
            case "FIRST_PROFIT":
                resId = R.drawable.img_double_card;
                awardText = "首笔盈利订单奖励翻倍(最高" + info.getReward() + "元)";
                break;
            case "FIRST_LOSS":
                resId = R.drawable.img_award_protect;
                awardText = "首笔订单亏损包赔(最高" + info.getReward() + "元)";
                break;
            case "REMOVE_FEE":
                resId = R.drawable.img_award_coupon;
                awardText = info.getDays() + "天免手续费\n最高减免" + info.getReward() + "元";
                break;
            case "POINT":
                resId = R.drawable.img_award_gold;
                awardText = info.getReward() + "积分";
                break;
        }
        // Fires once for each bound reward that is not POINT, unknown types included, so a list
        // holding two such rewards calls it twice.
        if (!rewardType.equals("POINT")) {
            if (rewardCallback != null) {
                rewardCallback.onNonPointReward();
            }
        }
        if (index == 0) {
            awardOneIv.setImageResource(resId);
            awardOneTv.setText(awardText);
        } else if (index == 1) {
            awardTwoIv.setImageResource(resId);
            awardTwoTv.setText(awardText);
        } else if (index == 2) {
            awardThreeIv.setImageResource(resId);
            awardThreeTv.setText(awardText);
        }
    }

    /**
     * Used for one or two rewards; with three, the first slot keeps its layout margin.
     */
    private void resetFirstAwardMargin() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) awardOneLayout.getLayoutParams();
        layoutParams.leftMargin = 0;
        awardOneLayout.setLayoutParams(layoutParams);
    }

    private void updateAwardLayouts() {
        // A null info, a null list or an empty list hides all three slots.
        if (popTypeInfo == null || popTypeInfo.getRewardList() == null || popTypeInfo.getRewardList().size() == 0) {
            awardOneLayout.setVisibility(View.GONE);
            awardTwoLayout.setVisibility(View.GONE);
            awardThreeLayout.setVisibility(View.GONE);
            return;
        }

        List<TotalLossInfo> rewardList = popTypeInfo.getRewardList();
        // The slots and plus icons follow the count. With 1 reward, one slot shows and no icon;
        // with 2, two slots and the first icon show; with 3 or more, all three slots and both
        // icons show, and entries past the third are ignored.
        if (rewardList.size() == 1) {
            // 显示一个奖励
            awardOneLayout.setVisibility(View.VISIBLE);
            awardTwoLayout.setVisibility(View.GONE);
            awardThreeLayout.setVisibility(View.GONE);
            addIvOne.setVisibility(View.GONE);
            addIvTwo.setVisibility(View.GONE);
            resetFirstAwardMargin();
            bindAward(rewardList.get(0), 0);
        } else if (rewardList.size() == 2) {
            // 显示两个奖励
            awardOneLayout.setVisibility(View.VISIBLE);
            awardTwoLayout.setVisibility(View.VISIBLE);
            awardThreeLayout.setVisibility(View.GONE);
            addIvOne.setVisibility(View.VISIBLE);
            // The first plus icon gets img_box_big_add only when there are two rewards; with three
            // it keeps the layout's image.
            addIvOne.setImageResource(R.drawable.img_box_big_add);
            addIvTwo.setVisibility(View.GONE);
            resetFirstAwardMargin();
            bindAward(rewardList.get(0), 0);
            bindAward(rewardList.get(1), 1);
        } else if (rewardList.size() >= 3) {
            // 显示三个奖励
            awardOneLayout.setVisibility(View.VISIBLE);
            awardTwoLayout.setVisibility(View.VISIBLE);
            awardThreeLayout.setVisibility(View.VISIBLE);
            addIvOne.setVisibility(View.VISIBLE);
            addIvTwo.setVisibility(View.VISIBLE);
            bindAward(rewardList.get(0), 0);
            bindAward(rewardList.get(1), 1);
            bindAward(rewardList.get(2), 2);
        }
    }

    public void openBox() {
        // The box opens once: later taps start no other animation.
        boxIv.setEnabled(false);
        boxIv.setImageResource(0);
        // The frame ids come from the typed-array resource through getResourceIds; 200 is passed
        // to FrameAnimator together with the box image view.
        FrameAnimator frameAnimator = new FrameAnimator(boxIv, getResourceIds(R.array.open_box), 200);
        frameAnimator.setRepeat(false);
        frameAnimator.start();
        frameAnimator.setFrameAnimationListener(new FrameAnimator.FrameAnimationListener() {
            @Override
            public void onFinished() {
                // Award views are filled only once the animation ends, so nothing is bound while
                // the box still shows as closed.
                closeBoxLayout.setVisibility(View.GONE);
                openBoxLayout.setVisibility(View.VISIBLE);
                updateAwardLayouts();
            }

            @Override
            public void onFrame(int frameNumber) {

            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, so the presenter learns of every close, including the one
        // after accepting.
        presenter.onDialogClosed(popType);
        overridePendingTransition(0, 0);
    }

    /**
     * Resolves each entry of a typed array to its resource id, and an entry that is not a resource
     * becomes 0. The TypedArray is recycled before returning, so it must not be used afterwards.
     */
    public int[] getResourceIds(int resArrayId) {
        TypedArray array = getResources().obtainTypedArray(resArrayId);
        int[] resIds = new int[array.length()];
        for (int i = 0, length = array.length(); i < length; i++) {
            resIds[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        return resIds;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so popTypeInfo and popType are set from the
        // start.
        readIntent(getIntent());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the info that updateAwardLayouts reads if the box is opened after this.
        readIntent(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_total_loss_layout;
    }

    @OnClick({R.id.box_iv, R.id.accept_immediately_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.box_iv:
                openBox();
                break;
            case R.id.accept_immediately_iv:
                // The presenter handles acceptance before finish reports the close.
                presenter.acceptReward();
                finish();
                break;
        }
    }
}
