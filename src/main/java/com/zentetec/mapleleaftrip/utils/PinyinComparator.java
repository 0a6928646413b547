package com.zentetec.mapleleaftrip.utils;

import com.zentetec.mapleleaftrip.model.SortModel;

import java.util.Comparator;

/**
 * 按首字母排序，"#" 排在最后
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        if ("#".equals(o1.getLetters()) && !"#".equals(o2.getLetters())) {
            return 1;
        } else if (!"#".equals(o1.getLetters()) && "#".equals(o2.getLetters())) {
            return -1;
        }
        String l1 = o1.getLetters() == null ? "" : o1.getLetters();
        String l2 = o2.getLetters() == null ? "" : o2.getLetters();
        int c = l1.compareTo(l2);
        if (c != 0) {
            return c;
        }
        // 同一字母下按全拼排
        return PinyinUtils.getPingYin(o1.getName()).compareTo(PinyinUtils.getPingYin(o2.getName()));
    }
}
