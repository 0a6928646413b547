/*
 * Shows two tabs of invitation details in one container, switching between InviteDetailsFragment
 * and InviteDetailsFragment2 by hiding and showing, not replacing. After the activity is
 * recreated, both fragments are found again by tag so no second copy is added. mCurrentFragment
 * tracks the fragment on screen. Tapping a tab changes the style of both tab labels and calls
 * showDetailFragment1 or showDetailFragment2. The rule text opens a web page.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.contants.Contants;
import com.zentetec.mapleleaftrip.fragment.InviteDetailsFragment;
import com.zentetec.mapleleaftrip.fragment.InviteDetailsFragment2;
import com.zentetec.mapleleaftrip.utils.WindowUtils;

public class InviteDetailsActivity extends BaseActivity {



    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_my_award)
    TextView tvMyAward;
    @BindView(R.id.tv_my_invite)
    TextView tvMyInvite;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    private InviteDetailsFragment fahuoFragment1;
    private InviteDetailsFragment2 fahuoFragment2;

    /**
     * The fragment now on screen; it starts null on each create, so the first showFragment has
     * nothing to hide.
     */
    private Fragment mCurrentFragment;
    @BindView(R.id.tv_invite_rule)
    TextView tvInviteRule;
    @BindView(R.id.tv_my_award1)
    TextView tvMyAward1;
    @BindView(R.id.tv_my_invite1)
    TextView tvMyInvite1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_details);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);

        // After recreation the fragment manager restores added fragments itself, so they are
        // looked up by tag instead of being made again; the second is hidden so the screen opens
        // on the first tab.
        if (savedInstanceState != null) {
            fahuoFragment1 = (InviteDetailsFragment) getSupportFragmentManager().findFragmentByTag("InviteDetailsFragment1");
            fahuoFragment2 = (InviteDetailsFragment2) getSupportFragmentManager().findFragmentByTag("InviteDetailsFragment2");
            if (fahuoFragment2 != null) {
                fahuoFragment2.setType("2");
                getSupportFragmentManager().beginTransaction().hide(fahuoFragment2).commit();
            }
        }
        // A restored first fragment is shown as it is; otherwise showDetailFragment1 creates and
        // adds it.
        if (fahuoFragment1 != null) {
            fahuoFragment1.setType("1");
            showFragment(fahuoFragment1, "InviteDetailsFragment1");
        } else {
            showDetailFragment1();
        }
    }

    @OnClick({R.id.btn_back,  R.id.tv_my_award, R.id.tv_my_invite ,R.id.tv_invite_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_my_award:
                // The selected tab gets colour c_DCA96C and the plain "a"/"b" background; the
                // other gets text333 and the doubled "aa"/"bb" background.
                tvMyAward.setTextColor(ContextCompat.getColor(this, R.color.c_DCA96C));
                tvMyInvite.setTextColor(ContextCompat.getColor(this, R.color.text333));
                tvMyAward.setBackground(getResources().getDrawable(R.drawable.image_invitation_a));
                tvMyInvite.setBackground(getResources().getDrawable(R.drawable.image_invitation_bb));
                showDetailFragment1();
                break;
            case R.id.tv_my_invite:
                tvMyAward.setTextColor(ContextCompat.getColor(this, R.color.text333));
                tvMyInvite.setTextColor(ContextCompat.getColor(this, R.color.c_DCA96C));
                tvMyAward.setBackground(getResources().getDrawable(R.drawable.image_invitation_aa));
                tvMyInvite.setBackground(getResources().getDrawable(R.drawable.image_invitation_b));
                showDetailFragment2();
                break;
            case R.id.tv_invite_rule:
                Intent intent = new Intent(this, WebActivity.class);
                // The rule page address is Contants.WEB_HTTP followed by a fixed path.
                intent.putExtra("url", Contants.WEB_HTTP + "activity/ActivityRules/plan-page.html");
                intent.putExtra("type",0);
                intent.putExtra("title","邀请规则");
                startActivity(intent);
                break;
        }
    }

    private void showFragment(Fragment fragment, String tag) {
        // Choosing the fragment already on screen commits no transaction at all.
        if (fragment == mCurrentFragment) { return; }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if ( mCurrentFragment != null ) {
            transaction.hide(mCurrentFragment);
        }
        // A fragment is added with its tag the first time so it can be found after recreation;
        // after that it is only shown.
        if ( !fragment.isAdded() ) {
            transaction.add(R.id.frameLayout, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        mCurrentFragment = fragment;
        transaction.commit();
    }

    /**
     * An existing instance has initView called before it is shown, even when it is already on
     * screen, because showFragment returns early only after this; a new instance skips it.
     */
    private void showDetailFragment1(){
        if (fahuoFragment1 == null){
            fahuoFragment1 = new InviteDetailsFragment();
        } else {
            fahuoFragment1.initView();
        }
        // The type is set before the fragment is added or shown.
        fahuoFragment1.setType("1");
        showFragment(fahuoFragment1, "InviteDetailsFragment1");
    }
    private void showDetailFragment2(){
        if (fahuoFragment2 == null){
            fahuoFragment2 = new InviteDetailsFragment2();
        } else {
            fahuoFragment2.initView();
        }
        fahuoFragment2.setType("2");
        showFragment(fahuoFragment2, "InviteDetailsFragment2");
    }
}
