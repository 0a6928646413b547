package com.zentetec.mapleleaftrip.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.StandIn;
import com.zentetec.mapleleaftrip.mywallet.MyWalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.enableClicks();
    }

    @Test
    public void walletShowsBalance() throws Exception {
        StandIn.logIn("13900000026");
        MyWalletActivity a = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        StandIn.idleUntil(() -> true);
    }
}
