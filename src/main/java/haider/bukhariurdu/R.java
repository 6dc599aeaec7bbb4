package haider.bukhariurdu;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int circleCrop = 0x7f010003;
        public static final int imageAspectRatio = 0x7f010004;
        public static final int imageAspectRatioAdjust = 0x7f010005;
    }
    public static final class drawable {
        public static final int ic_action_accept = 0x7f020000;
        public static final int ic_action_edit = 0x7f020001;
        public static final int ic_action_favorite = 0x7f020002;
        public static final int ic_action_next_item = 0x7f020003;
        public static final int ic_action_previous_item = 0x7f020004;
        public static final int ic_action_remove = 0x7f020005;
        public static final int ic_action_search = 0x7f020006;
        public static final int ic_action_settings = 0x7f020007;
        public static final int icon = 0x7f020008;
        public static final int splash = 0x7f020009;
    }
    public static final class id {
        public static final int adView = 0x7f030000;
        public static final int adjust_height = 0x7f030001;
        public static final int adjust_width = 0x7f030002;
        public static final int bookmarks = 0x7f030003;
        public static final int btnCancel = 0x7f030004;
        public static final int btnLater = 0x7f030005;
        public static final int btnNext = 0x7f030006;
        public static final int btnNo = 0x7f030007;
        public static final int btnPrev = 0x7f030008;
        public static final int btnSave = 0x7f030009;
        public static final int btnYes = 0x7f03000a;
        public static final int inputSearch = 0x7f03000b;
        public static final int lblListHeader = 0x7f03000c;
        public static final int lblListItem = 0x7f03000d;
        public static final int list_view = 0x7f03000e;
        public static final int lvAya = 0x7f03000f;
        public static final int lvExp = 0x7f030010;
        public static final int none = 0x7f030011;
        public static final int notes = 0x7f030012;
        public static final int r_layout = 0x7f030013;
        public static final int search = 0x7f030014;
        public static final int seekBar1 = 0x7f030015;
        public static final int setFont = 0x7f030016;
        public static final int textView1 = 0x7f030017;
        public static final int textView2 = 0x7f030018;
        public static final int tvCount = 0x7f030019;
        public static final int tvHadithNo = 0x7f03001a;
        public static final int tvTest = 0x7f03001b;
        public static final int tvTitle = 0x7f03001c;
    }
    public static final class layout {
        public static final int apprater = 0x7f050000;
        public static final int bookmarks = 0x7f050001;
        public static final int custom_listview = 0x7f050002;
        public static final int custom_listview3 = 0x7f050003;
        public static final int list_group = 0x7f050004;
        public static final int list_item2 = 0x7f050005;
        public static final int main = 0x7f050006;
        public static final int main2 = 0x7f050007;
        public static final int main2withad = 0x7f050008;
        public static final int search = 0x7f050009;
        public static final int select_font = 0x7f05000a;
        public static final int splash = 0x7f05000b;
    }
    public static final class menu {
        public static final int main = 0x7f060000;
    }
    public static final class string {
        public static final int accept = 0x7f070000;
        public static final int app_name = 0x7f070001;
        public static final int auth_google_play_services_client_facebook_display_name = 0x7f070002;
        public static final int auth_google_play_services_client_google_display_name = 0x7f070003;
        public static final int banner_ad_unit_id = 0x7f070004;
        public static final int common_google_play_services_unknown_issue = 0x7f070005;
        public static final int create_calendar_message = 0x7f070006;
        public static final int create_calendar_title = 0x7f070007;
        public static final int decline = 0x7f070008;
        public static final int store_picture_message = 0x7f070009;
        public static final int store_picture_title = 0x7f07000a;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f080000;
        public static final int AppTheme = 0x7f080001;
        public static final int Theme_IAPTheme = 0x7f080002;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f040000;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {
            0x7f010003, 0x7f010004, 0x7f010005
        };
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
    };
}
