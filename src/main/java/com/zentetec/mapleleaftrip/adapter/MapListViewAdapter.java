/*
 * Feeds an Android list with Baidu map search suggestions. Each row shows the suggestion key with
 * the typed keyword highlighted, and below it the address, or the key again when the address is
 * blank. Only the row at position 0 shows a block of up to four child places taken from
 * poiChildrenInfoList. In that block, names over ten characters are split by splitString into a
 * two-character lead and the rest. Taps on a child slot go to the OnItemClickLitener method for
 * that slot, together with the city or district with the character 市 removed.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.zentetec.mapleleaftrip.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MapListViewAdapter  extends BaseAdapter {

    /**
     * Text typed by the user; highlightText colors every case-insensitive occurrence of it in each
     * suggestion key.
     */
    private String keyword;

    private Context context;
    /**
     * Suggestion rows held by reference; getCount, getView and every click handler read this list
     * by position, so its size decides how many rows exist.
     */
    List<SuggestionResult.SuggestionInfo> mAllPoi;


    public MapListViewAdapter(Context context, List<SuggestionResult.SuggestionInfo> poilist, String keyword) {
        this.context = context;
        this.mAllPoi = poilist;
        this.keyword = keyword;
    }

    /**
     * Read inside getView when a row is built, so a listener set after rows are drawn only reaches
     * rows built later.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;

    }

    /**
     * Views of one item_listview_name row: tv_name and tv_city_de describe the suggestion,
     * ll_main_b holds the child block, and ll_1 to ll_4 each pair a tv_one and tv_two view for one
     * child's possibly split name.
     */
    static class ViewHolder {
        public TextView tv_one, tv_two, tv_name, tv_city_de, tv_one_2, tv_two_2, tv_one_3, tv_two_3, tv_one_4, tv_two_4;
        public LinearLayout ll_1,ll_2,ll_3,ll_4,ll_main_b;

        public ViewHolder(View view) {

            tv_one = view.findViewById(R.id.tv_one);
            tv_two = view.findViewById(R.id.tv_two);
            tv_one_2 = view.findViewById(R.id.tv_one_2);
            tv_two_2 = view.findViewById(R.id.tv_two_2);
            tv_one_3 = view.findViewById(R.id.tv_one_3);
            tv_two_3 = view.findViewById(R.id.tv_two_3);
            tv_one_4 = view.findViewById(R.id.tv_one_4);
            tv_two_4 = view.findViewById(R.id.tv_two_4);

            tv_name = view.findViewById(R.id.tv_name);
            tv_city_de = view.findViewById(R.id.tv_city_de);

            ll_main_b = view.findViewById(R.id.ll_main_b);

            ll_1 = view.findViewById(R.id.ll_1);
            ll_2 = view.findViewById(R.id.ll_2);
            ll_3 = view.findViewById(R.id.ll_3);
            ll_4 = view.findViewById(R.id.ll_4);

        }

    }

    @Override
    public int getCount() {
        return mAllPoi.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, and getItemId returns 0, so rows are not identified
        // through these methods; getView reads mAllPoi directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is overwritten, so each ViewHolder
        // is fresh and every visibility set below starts from the layout's own defaults.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_name, null);
        ViewHolder vh = new ViewHolder(convertView);

        // The color is parsed from a fixed hex string on each call and applied to every keyword
        // match in the key.
        SpannableString spannable = highlightText(mAllPoi.get(position).key, keyword,Color.parseColor("#291EC0"));

        vh.tv_name.setText(spannable);

        // A null or empty address makes the second line repeat the key instead of the address.
        if (mAllPoi.get(position).address == null||mAllPoi.get(position).address.equals("")){
            vh.tv_city_de.setText(mAllPoi.get(position).key);
        }else {
            vh.tv_city_de.setText( mAllPoi.get(position).address);
        }


        if (position == 0){//只有第一个添加这些地点

            // A null or empty child list hides the whole block; otherwise the size checks below
            // choose how many of the four slots show.
            if (mAllPoi.get(position).poiChildrenInfoList == null|| mAllPoi.get(position).poiChildrenInfoList.size() == 0){
                vh.ll_main_b.setVisibility(View.GONE);

            }else {
                vh.ll_main_b.setVisibility(View.VISIBLE);

                // With one child, ll_2 is INVISIBLE rather than GONE, so it still takes its layout
                // space beside ll_1, while ll_3 and ll_4 collapse.
                if (mAllPoi.get(position).poiChildrenInfoList.size() == 1){
                    vh.ll_1.setVisibility(View.VISIBLE);
                    vh.ll_2.setVisibility(View.INVISIBLE);
                    vh.ll_3.setVisibility(View.GONE);
                    vh.ll_4.setVisibility(View.GONE);

                    // Names longer than ten characters use both views: a 12-character name puts
                    // its first 2 characters in tv_one and the other 10 in tv_two. Shorter names
                    // hide tv_one and go whole into tv_two.
                    if (mAllPoi.get(position).poiChildrenInfoList.get(0).getName().length()>10){

                        String[] arr = splitString(mAllPoi.get(position).poiChildrenInfoList.get(0).getName());
                        vh.tv_one.setVisibility(View.VISIBLE);
                        vh.tv_one.setText(arr[0]);
                        vh.tv_two.setText(arr[1]);

                    }else {

                        vh.tv_one.setVisibility(View.GONE);
                        vh.tv_two.setText(mAllPoi.get(position).poiChildrenInfoList.get(0).getName());
                    }

                }else if (mAllPoi.get(position).poiChildrenInfoList.size() == 2){
                    vh.ll_1.setVisibility(View.VISIBLE);
                    vh.ll_2.setVisibility(View.VISIBLE);
                    vh.ll_3.setVisibility(View.GONE);
                    vh.ll_4.setVisibility(View.GONE);

                    if (mAllPoi.get(position).poiChildrenInfoList.get(0).getName().length()>10){

                        String[] arr = splitString(mAllPoi.get(position).poiChildrenInfoList.get(0).getName());
                        vh.tv_one.setVisibility(View.VISIBLE);
                        vh.tv_one.setText(arr[0]);
                        vh.tv_two.setText(arr[1]);

                    }else {

                        vh.tv_one.setVisibility(View.GONE);
                        vh.tv_two.setText(mAllPoi.get(position).poiChildrenInfoList.get(0).getName());
                    }

                    if (mAllPoi.get(position).poiChildrenInfoList.get(1).getName().length()>10){

                        String[] arr = splitString(mAllPoi.get(position).poiChildrenInfoList.get(1).getName());
                        vh.tv_one_2.setVisibility(View.VISIBLE);
                        vh.tv_one_2.setText(arr[0]);
                        vh.tv_two_2.setText(arr[1]);

                    }else {

                        vh.tv_one_2.setVisibility(View.GONE);
                        vh.tv_two_2.setText(mAllPoi.get(position).poiChildrenInfoList.get(1).getName());
                    }


                }else if (mAllPoi.get(position).poiChildrenInfoList.size() == 3){
                    vh.ll_1.setVisibility(View.VISIBLE);
                    vh.ll_2.setVisibility(View.VISIBLE);
                    vh.ll_3.setVisibility(View.VISIBLE);
                    // With three children the fourth slot is INVISIBLE, keeping its space in the
                    // same way ll_2 does in the one-child case.
                    vh.ll_4.setVisibility(View.INVISIBLE);

                    if (mAllPoi.get(position).poiChildrenInfoList.get(0).getName().length()>10){

                        String[] arr = splitString(mAllPoi.get(position).poiChildrenInfoList.get(0).getName());
                        vh.tv_one.setVisibility(View.VISIBLE);
                        vh.tv_one.setText(arr[0]);
                        vh.tv_two.setText(arr[1]);

                    }else {

                        vh.tv_one.setVisibility(View.GONE);
                        vh.tv_two.setText(mAllPoi.get(position).poiChildrenInfoList.get(0).getName());
                    }

                    if (mAllPoi.get(position).poiChildrenInfoList.get(1).getName().length()>10){

                        String[] arr = splitString(mAllPoi.get(position).poiChildrenInfoList.get(1).getName());
                        vh.tv_one_2.setVisibility(View.VISIBLE);
                        vh.tv_one_2.setText(arr[0]);
                        vh.tv_two_2.setText(arr[1]);

                    }else {

                        vh.tv_one_2.setVisibility(View.GONE);
                        vh.tv_two_2.setText(mAllPoi.get(position).poiChildrenInfoList.get(1).getName());
                    }

                    if (mAllPoi.get(position).poiChildrenInfoList.get(2).getName().length()>10){

                        String[] arr = splitString(mAllPoi.get(position).poiChildrenInfoList.get(2).getName());
                        vh.tv_one_3.setVisibility(View.VISIBLE);
                        vh.tv_one_3.setText(arr[0]);
                        vh.tv_two_3.setText(arr[1]);

                    }else {

                        vh.tv_one_3.setVisibility(View.GONE);
                        vh.tv_two_3.setText(mAllPoi.get(position).poiChildrenInfoList.get(2).getName());
                    }

                }else {
                    // Four or more children: all four slots show and only the first four names are
                    // used; later entries in the list are not displayed.
                    vh.ll_1.setVisibility(View.VISIBLE);
                    vh.ll_2.setVisibility(View.VISIBLE);
                    vh.ll_3.setVisibility(View.VISIBLE);
                    vh.ll_4.setVisibility(View.VISIBLE);


                    if (mAllPoi.get(position).poiChildrenInfoList.get(0).getName().length()>10){

                        String[] arr = splitString(mAllPoi.get(position).poiChildrenInfoList.get(0).getName());
                        vh.tv_one.setVisibility(View.VISIBLE);
                        vh.tv_one.setText(arr[0]);
                        vh.tv_two.setText(arr[1]);

                    }else {

                        vh.tv_one.setVisibility(View.GONE);
                        vh.tv_two.setText(mAllPoi.get(position).poiChildrenInfoList.get(0).getName());
                    }

                    if (mAllPoi.get(position).poiChildrenInfoList.get(1).getName().length()>10){

                        String[] arr = splitString(mAllPoi.get(position).poiChildrenInfoList.get(1).getName());
                        vh.tv_one_2.setVisibility(View.VISIBLE);
                        vh.tv_one_2.setText(arr[0]);
                        vh.tv_two_2.setText(arr[1]);

                    }else {

                        vh.tv_one_2.setVisibility(View.GONE);
                        vh.tv_two_2.setText(mAllPoi.get(position).poiChildrenInfoList.get(1).getName());
                    }

                    if (mAllPoi.get(position).poiChildrenInfoList.get(2).getName().length()>10){

                        String[] arr = splitString(mAllPoi.get(position).poiChildrenInfoList.get(2).getName());
                        vh.tv_one_3.setVisibility(View.VISIBLE);
                        vh.tv_one_3.setText(arr[0]);
                        vh.tv_two_3.setText(arr[1]);

                    }else {

                        vh.tv_one_3.setVisibility(View.GONE);
                        vh.tv_two_3.setText(mAllPoi.get(position).poiChildrenInfoList.get(2).getName());
                    }

                    if (mAllPoi.get(position).poiChildrenInfoList.get(3).getName().length()>10){

                        String[] arr = splitString(mAllPoi.get(position).poiChildrenInfoList.get(3).getName());
                        vh.tv_one_4.setVisibility(View.VISIBLE);
                        vh.tv_one_4.setText(arr[0]);
                        vh.tv_two_4.setText(arr[1]);

                    }else {

                        vh.tv_one_4.setVisibility(View.GONE);
                        vh.tv_two_4.setText(mAllPoi.get(position).poiChildrenInfoList.get(3).getName());
                    }
                }

            }
        }else {
            // Rows after the first hide the child block whatever their own child list holds.
            vh.ll_main_b.setVisibility(View.GONE);

        }





        // Handlers are attached to every row whenever a listener exists, though only position 0
        // makes the slots visible. Each handler captures position and reads mAllPoi only when
        // tapped.
        if (mOnItemClickLitener != null) {//为你推荐点击 子项（最多四个）
            vh.ll_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String city_de;
                    // The city comes from city, or from district when city is null or empty, and
                    // every 市 character is removed from it, so a value X市 is passed on as X.
                    if (mAllPoi.get(position).city == null||mAllPoi.get(position).city.equals("")){
                        city_de = mAllPoi.get(position).district.replace("市","");
                    }else {
                        city_de = mAllPoi.get(position).city.replace("市","");
                    }

                    // Passes the full, unsplit name of the first child, not the two display parts.
                    mOnItemClickLitener.onOneItemClick(mAllPoi.get(position).poiChildrenInfoList.get(0).getName(),city_de);

                    // The tap is reported to the analytics helper after the callback has run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if (mOnItemClickLitener != null) {//为你推荐点击 子项（最多四个）
            vh.ll_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback fires only when a second child exists; the analytics report
                    // below runs either way.
                    if (mAllPoi.get(position).poiChildrenInfoList.size()>1){
                        String city_de;
                        if (mAllPoi.get(position).city == null||mAllPoi.get(position).city.equals("")){
                            city_de = mAllPoi.get(position).district.replace("市","");
                        }else {
                            city_de = mAllPoi.get(position).city.replace("市","");
                        }

                        mOnItemClickLitener.onTwoItemClick(mAllPoi.get(position).poiChildrenInfoList.get(1).getName(),city_de);

                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if (mOnItemClickLitener != null) {//为你推荐点击 子项（最多四个）
            vh.ll_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same guard as for ll_2, here requiring at least three children before
                    // reading index 2.
                    if (mAllPoi.get(position).poiChildrenInfoList.size()>2){
                        String city_de;
                        if (mAllPoi.get(position).city == null||mAllPoi.get(position).city.equals("")){
                            city_de = mAllPoi.get(position).district.replace("市","");
                        }else {
                            city_de = mAllPoi.get(position).city.replace("市","");
                        }

                        mOnItemClickLitener.onThreeItemClick(mAllPoi.get(position).poiChildrenInfoList.get(2).getName(),city_de);

                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if (mOnItemClickLitener != null) {//为你推荐点击 子项（最多四个）
            vh.ll_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requires at least four children before reading index 3; children beyond the
                    // fourth have no slot or callback.
                    if (mAllPoi.get(position).poiChildrenInfoList.size()>3){
                        String city_de;
                        if (mAllPoi.get(position).city == null||mAllPoi.get(position).city.equals("")){
                            city_de = mAllPoi.get(position).district.replace("市","");
                        }else {
                            city_de = mAllPoi.get(position).city.replace("市","");
                        }

                        mOnItemClickLitener.onFourItemClick(mAllPoi.get(position).poiChildrenInfoList.get(3).getName(),city_de);
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        return convertView;
    }

    /**
     * One callback per child slot, numbered by slot; each receives that child's full name and the
     * city string with 市 removed.
     */
    public interface OnItemClickLitener {

        void onOneItemClick( String name,String city);
        void onTwoItemClick( String name,String city);
        void onThreeItemClick( String name,String city);
        void onFourItemClick( String name,String city);
    }

    //超过10个字时拆成前两个字和其余部分
    public static String[] splitString(String input) {
        // Null or empty input gives two empty strings, so the result always has both elements.
        if (input == null || input.isEmpty()) {
            return new String[]{"", ""};
        }

        // Length counts UTF-16 chars, so an 11-char name splits into 2 and 9. getView calls this
        // only for names over ten chars, so it always reaches this branch.
        if (input.length() > 10) {
            // 如果字符串足够长，拆分成两部分
            String part1 = input.substring(0, 2);
            String part2 = input.substring(2);
            return new String[]{part1, part2};
        } else {
            // 如果字符串不足10个字，直接返回原始字符串作为两个元素的数组
            return new String[]{input, ""};
        }
    }

    //高亮关键字spanable
    public static SpannableString highlightText(String fullText, String keyword,int colorid) {
        // With no keyword there is nothing to match, so the text is wrapped without spans.
        if (fullText == null || keyword == null || keyword.isEmpty()) {
            return new SpannableString(fullText);
        }

        SpannableString spannableString = new SpannableString(fullText);
        // Matching runs on lowercased copies so case does not matter, while spans go on the
        // original text using the keyword's own length.
        String lowerCaseFullText = fullText.toLowerCase();
        String lowerCaseKeyword = keyword.toLowerCase();

        int start = 0;
        // Start moves one character past each hit, so matches may overlap. For fullText Aaa and
        // keyword aa the spans cover 0 to 2 and 1 to 3, and the search from 2 then returns -1,
        // which ends the loop.
        while (start < fullText.length()) {
            // 查找子字符串
            int index = lowerCaseFullText.indexOf(lowerCaseKeyword, start);
            if (index == -1) {
                break; // 未找到，退出循环
            }

            // 高亮子字符串
            spannableString.setSpan(
                    new ForegroundColorSpan(colorid),
                    index,
                    index + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            // 更新开始位置，继续查找下一个子字符串
            start = index + 1;
        }

        // The result holds one span for each match found, or none if the keyword never occurs.
        return spannableString;
    }

}
