package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of drivingLicenceCzk (api/predict/ocr_sdt). code and message are those of BaseBean.
 */
public class CzkAliBean extends BaseBean {
}
