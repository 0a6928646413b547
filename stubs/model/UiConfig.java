// Stand-in for UpdateAppUtils 2.x (not served by any registry): how the update dialog looks.
// With ui type "CUSTOM" the dialog shows the given layout and fills the views of it whose ids are
// named tv_update_title, tv_update_content, tv_update_progress, btn_update_sure and
// btn_update_cancel.
package model;

/**
 * Holds only uiType and customLayoutId of the library's many dialog settings (texts, colours,
 * sizes, button looks).
 */
public class UiConfig {

    private String uiType = "SIMPLE";
    private Integer customLayoutId;

    public UiConfig() {
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public String getUiType() {
        return uiType;
    }

    public void setCustomLayoutId(Integer customLayoutId) {
        this.customLayoutId = customLayoutId;
    }

    public Integer getCustomLayoutId() {
        return customLayoutId;
    }
}
