/*
 * Lets the user pick a phone number from the device contacts. readContacts fills the contacts list
 * before the adapter is attached, and the ListView shows each entry's name and number. A tap
 * returns that entry and closes the screen. The adapter columns and the result extras both rely on
 * the same map keys, "name" and "tel".
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 从手机通讯录选紧急联系人：列出联系人姓名和号码，选中后以结果码 1 返回 "name" 和 "tel"。
 */
public class MyContactListActivity extends BaseActivity {

    @BindView(R.id.lv_contacts)
    ListView lvContacts;

    /**
     * The list holds one map per phone-number row, not per person, so a contact with two numbers
     * appears twice; positions match the list rows.
     */
    private List<Map<String, String>> contacts = new ArrayList<>();

    @OnClick(R.id.btn_back)
    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_contact_list);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        // The read runs synchronously on the main thread before the adapter is set, so the list is
        // complete when first drawn.
        readContacts();
        lvContacts.setAdapter(new SimpleAdapter(this, contacts, android.R.layout.simple_list_item_2,
                new String[]{"name", "tel"}, new int[]{android.R.id.text1, android.R.id.text2}));
        lvContacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("name", contacts.get(position).get("name"));
                intent.putExtra("tel", contacts.get(position).get("tel"));
                // The result code is the literal 1, not RESULT_OK, so callers must check for 1.
                setResult(1, intent);
                finish();
            }
        });
    }

    private void readContacts() {
        Cursor cursor = null;
        try {
            // Rows are sorted by display name, and the projection order fixes column 0 as the name
            // and column 1 as the number.
            cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                Map<String, String> map = new HashMap<>();
                map.put("name", cursor.getString(0));
                // 去掉号码里的空格和横线
                String tel = cursor.getString(1) == null ? "" : cursor.getString(1).replace(" ", "").replace("-", "");
                map.put("tel", tel);
                contacts.add(map);
            }
        } catch (SecurityException e) {
            ToastUtil.showToast("请同意相关权限");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // This check also runs after the permission case, so a denied read shows both toasts.
        if (contacts.isEmpty()) {
            ToastUtil.showToast("通讯录里没有联系人");
        }
    }
}
