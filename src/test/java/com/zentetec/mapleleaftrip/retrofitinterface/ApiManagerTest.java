/*
 * Makes one real network round trip under Robolectric. StandIn.server() starts first, then the
 * test blocks on the daily service's searchShopList with RxJava's toBlocking().first() and checks
 * the SearchStoreList bean that comes back.
 */
package com.zentetec.mapleleaftrip.retrofitinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zentetec.mapleleaftrip.StandIn;
import com.zentetec.mapleleaftrip.model.SearchStoreList;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {

    @Test
    public void dailyServiceReachesTheStandInServerOnThisMachineAndReadsTheBean() {
        // Started before the request, because the test expects the daily service to reach this
        // server on the local machine.
        StandIn.server();
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", "1");
        map.put("pageSize", "10");
        map.put("name", "");
        map.put("cityName", "北京");
        SearchStoreList list = ApiManager.getInstence().getDailyService(RuntimeEnvironment.getApplication())
                .searchShopList(map).toBlocking().first();
        // "0000" is the success code the bean must carry. Every returned shop name must start with
        // the requested city, and a name that fails is used as the assertion message.
        assertEquals("0000", list.getCode());
        assertTrue(list.getData().size() > 0);
        for (SearchStoreList.DataBean shop : list.getData()) {
            assertTrue(shop.getShopName(), shop.getShopName().startsWith("北京"));
        }
    }
}
