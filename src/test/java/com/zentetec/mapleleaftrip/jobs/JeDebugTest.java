package com.zentetec.mapleleaftrip.jobs;

import android.content.Context;
import com.zentetec.mapleleaftrip.StandIn;
import com.zentetec.mapleleaftrip.model.JavaBaseBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JeDebugTest {
    @Test
    public void a() throws Exception { run("13699900001"); }
    @Test
    public void b() throws Exception { run("13699900002"); }

    private void run(String phone) {
        Context app = RuntimeEnvironment.getApplication();
        String uid = StandIn.logIn(phone);
        StandIn.server().store().userByPhone(phone).email = phone + "@x.cn";
        Map<String, String> m = new HashMap<>();
        JavaBaseBean b = ApiManager.getInstence().getDailyServiceJava(app).getUserEmail(m).toBlocking().first();
        System.out.println("JEDBG " + phone + " answer " + b.getCode() + " " + b.getData());
    }
}
