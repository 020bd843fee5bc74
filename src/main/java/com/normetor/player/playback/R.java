package com.normetor.player.playback;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int anim_slide_in_from_bottom=2130771982;
        public static int anim_slide_in_from_right=2130771983;
        public static int anim_slide_out_from_bottom=2130771984;
        public static int anim_slide_out_to_right=2130771985;

        private anim() {
        }
    }

    public static final class array {
        public static int cast_expanded_controller_control_buttons=2130903042;

        private array() {
        }
    }

    public static final class attr {
        public static int disableControlPanel=2130969080;
        public static int paasThemeColor=2130969707;

        private attr() {
        }
    }

    public static final class color {
        public static int background_thumbnail_playback_time=2131099682;
        public static int black=2131099683;
        public static int black_030=2131099684;
        public static int black_080=2131099685;
        public static int black_dark=2131099686;
        public static int black_dark_half_alpha=2131099687;
        public static int black_light=2131099688;
        public static int black_light_2=2131099689;
        public static int bop_blue=2131099690;
        public static int dialog_panel_background=2131099839;
        public static int grey=2131099851;
        public static int grey_dark=2131099852;
        public static int grey_light=2131099853;
        public static int jcom_orange=2131099861;
        public static int jcom_yellow=2131099862;
        public static int loading_progress_bar=2131099866;
        public static int paas_control_panel_accent=2131100550;
        public static int paas_control_panel_background=2131100551;
        public static int paas_control_panel_primary=2131100552;
        public static int paas_seek_bar_buffered=2131100553;
        public static int paas_seek_bar_played=2131100554;
        public static int paas_seek_bar_scrubber=2131100555;
        public static int paas_seek_bar_unplayed=2131100556;
        public static int paas_seek_bar_unseekable=2131100557;
        public static int paas_setting_dialog_background=2131100558;
        public static int paas_setting_dialog_primary=2131100559;
        public static int paas_setting_dialog_tab_text=2131100560;
        public static int paas_tv_seek_bar_progress_background_color=2131100561;
        public static int paas_tv_theme_color=2131100562;
        public static int text_thumbnail_playback_time=2131100590;
        public static int tfc_theme_color=2131100591;
        public static int tint_switch=2131100592;
        public static int tint_switch_track=2131100593;
        public static int tv_white=2131100598;
        public static int unified_grey_light=2131100599;
        public static int warm_grey=2131100600;
        public static int white=2131100601;
        public static int white_008=2131100602;
        public static int white_030=2131100603;
        public static int white_060=2131100604;
        public static int white_20=2131100605;

        private color() {
        }
    }

    public static final class dimen {
        public static int ad_panel_learn_more_height=2131165268;
        public static int ad_panel_learn_more_width=2131165269;
        public static int border_thumbnail_layout_background=2131165275;
        public static int btn_back_margin=2131165278;
        public static int btn_back_size=2131165279;
        public static int btn_cast_margin_end=2131165280;
        public static int btn_cast_margin_top=2131165281;
        public static int btn_cast_size=2131165282;
        public static int btn_ff10_margin_start=2131165283;
        public static int btn_ff10_size=2131165284;
        public static int btn_info_size=2131165285;
        public static int btn_margin_end=2131165286;
        public static int btn_margin_end_last=2131165287;
        public static int btn_next_margin_start=2131165288;
        public static int btn_next_size=2131165289;
        public static int btn_pause_size=2131165290;
        public static int btn_play_size=2131165291;
        public static int btn_prev_margin_end=2131165292;
        public static int btn_prev_size=2131165293;
        public static int btn_replay_size=2131165294;
        public static int btn_rw10_margin_end=2131165295;
        public static int btn_rw10_size=2131165296;
        public static int btn_setting_margin_end=2131165297;
        public static int btn_setting_margin_start=2131165298;
        public static int btn_setting_margin_top=2131165299;
        public static int btn_setting_size=2131165300;
        public static int btn_share_size=2131165301;
        public static int btn_size=2131165302;
        public static int dialog_panel_width=2131165447;
        public static int error_dialog_height=2131165450;
        public static int error_dialog_width=2131165451;
        public static int height_recommendation_panel=2131165456;
        public static int height_thumbnail_layout=2131165457;
        public static int icn_cast_toast_margin_start=2131165465;
        public static int icn_cast_toast_size=2131165466;
        public static int layout_bot_controller_margin_bottom=2131165472;
        public static int layout_bot_controller_margin_end=2131165473;
        public static int layout_bot_controller_margin_start=2131165474;
        public static int layout_bot_panel_height=2131165475;
        public static int layout_bot_panel_height_with_thumbnail_seeking=2131165476;
        public static int layout_cast_toast_padding=2131165477;
        public static int layout_cast_toast_radius=2131165478;
        public static int layout_top_panel_height=2131165479;
        public static int layout_top_panel_margin_top=2131165480;
        public static int loading_bar_size=2131165481;
        public static int margin_bottom_playback_transport_thumbs=2131165873;
        public static int margin_start_action_button=2131165874;
        public static int margin_top_action_button=2131165875;
        public static int margin_top_action_button_hint=2131165876;
        public static int margin_top_playback_hero_thumb=2131165877;
        public static int peek_height_recommendation_panel_collapsed=2131166201;
        public static int peek_height_recommendation_panel_mobile=2131166202;
        public static int playback_transport_hero_thumbs_height=2131166205;
        public static int playback_transport_hero_thumbs_width=2131166206;
        public static int playback_transport_thumbs_height=2131166207;
        public static int playback_transport_thumbs_margin=2131166208;
        public static int playback_transport_thumbs_width=2131166209;
        public static int seek_bar_margin_bottom_fullscreen=2131166218;
        public static int seek_bar_margin_bottom_non_fullscreen=2131166219;
        public static int seekbar_top_and_bottom_offset=2131166220;
        public static int size_tv_action_button=2131166224;
        public static int size_tv_action_button_text=2131166225;
        public static int text_cast_toast_margin_start=2131166241;
        public static int text_cast_toast_text_margin_end=2131166242;
        public static int text_cast_toast_text_size=2131166243;
        public static int text_content_subtitle_margin_end=2131166245;
        public static int text_content_subtitle_margin_start=2131166246;
        public static int text_content_subtitle_margin_top=2131166247;
        public static int text_content_subtitle_size=2131166248;
        public static int text_content_time_margin_top=2131166249;
        public static int text_content_time_size=2131166250;
        public static int text_content_title_margin_end=2131166251;
        public static int text_content_title_margin_start=2131166252;
        public static int text_content_title_margin_top=2131166253;
        public static int text_content_title_size=2131166254;
        public static int text_end_time_margin_start=2131166255;
        public static int text_end_time_size=2131166256;
        public static int text_playback_hero_thumbnail_time=2131166257;
        public static int text_start_time_margin_end=2131166258;
        public static int text_start_time_size=2131166259;
        public static int tv_height_recommendation_panel=2131166268;
        public static int version_panel_item_height=2131166269;
        public static int version_panel_item_width=2131166270;
        public static int width_thumbnail_layout=2131166271;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_cast_toast=2131230855;
        public static int bg_player_seekbar_seekmode_drawable=2131230859;
        public static int bg_pse_confirm=2131230860;
        public static int bg_setting_fake_indicator=2131230861;
        public static int bg_thumbnail_layout_border=2131230862;
        public static int btn_player_ff_10=2131230900;
        public static int btn_player_next=2131230901;
        public static int btn_player_next_tv=2131230902;
        public static int btn_player_pause=2131230903;
        public static int btn_player_pause_tv=2131230904;
        public static int btn_player_play=2131230905;
        public static int btn_player_play_tv=2131230906;
        public static int btn_player_pre=2131230907;
        public static int btn_player_previous_tv=2131230908;
        public static int btn_player_replay=2131230909;
        public static int btn_player_replay_tv=2131230910;
        public static int btn_player_rw_10=2131230911;
        public static int btn_player_speed_tv=2131230913;
        public static int ic_audio_track=2131231109;
        public static int ic_back=2131231112;
        public static int ic_cast=2131231121;
        public static int ic_full_screen_enter=2131231135;
        public static int ic_full_screen_exit=2131231136;
        public static int ic_list_next=2131231187;
        public static int ic_live_button_border=2131231188;
        public static int ic_live_button_grey=2131231189;
        public static int ic_live_button_red=2131231190;
        public static int ic_live_off=2131231191;
        public static int ic_live_on=2131231192;
        public static int ic_mute=2131231340;
        public static int ic_playback_info=2131231352;
        public static int ic_playback_setting=2131231353;
        public static int ic_playback_share=2131231354;
        public static int ic_selected=2131231362;
        public static int ic_subtitle=2131231369;
        public static int ic_un_mute=2131231371;
        public static int ic_warning=2131231384;
        public static int icon_normal_play=2131231410;
        public static int tv_bg_item_focus_or_transparent=2131231673;
        public static int tv_bg_item_focus_or_transparent_rect=2131231674;
        public static int tv_bg_item_focus_or_white_20=2131231675;

        private drawable() {
        }
    }

    public static final class id {
        public static int back_button=2131362952;
        public static int background_with_panel=2131362955;
        public static int bottom_control_panel=2131363236;
        public static int bottom_controller_bar=2131363237;
        public static int bottom_menu_region=2131363238;
        public static int bv_player_view=2131363285;
        public static int cast_back_button=2131363343;
        public static int cast_button=2131363344;
        public static int casting_mask=2131363359;
        public static int casting_view=2131363360;
        public static int cl_action_buttons_container=2131363379;
        public static int cl_item_widget=2131363380;
        public static int cl_setting_container=2131363381;
        public static int cl_subtitle_panel=2131363382;
        public static int content_recycler_view=2131363429;
        public static int control_panel=2131363439;
        public static int control_panel_container=2131363440;
        public static int cover_image_view=2131363489;
        public static int fake_action_bar=2131363585;
        public static int fake_action_bar_view=2131363586;
        public static int fake_indicator=2131363587;
        public static int fake_indicatorBaseline=2131363588;
        public static int fake_title_margin=2131363589;
        public static int fast_forward_button=2131363590;
        public static int fl_custom_view_container=2131363613;
        public static int fl_recommendation_panel=2131363615;
        public static int fragment_kks_player=2131363627;
        public static int horizontal_split_line=2131363674;
        public static int info_button=2131363719;
        public static int iv_action_btn=2131363751;
        public static int iv_action_hint=2131363752;
        public static int iv_audio_track_btn=2131363755;
        public static int iv_back=2131363756;
        public static int iv_cast=2131363758;
        public static int iv_check=2131363759;
        public static int iv_full_screen_sample=2131363768;
        public static int iv_mute_sample=2131363783;
        public static int iv_next_btn=2131363784;
        public static int iv_play_pause_btn=2131363788;
        public static int iv_prev_btn=2131363789;
        public static int iv_replay_btn=2131363792;
        public static int iv_speed_btn=2131363797;
        public static int iv_subtitle_btn=2131363799;
        public static int iv_version_btn=2131363802;
        public static int kks_player_controller=2131363810;
        public static int live_button=2131363910;
        public static int live_position=2131363914;
        public static int ll_audio_track_container=2131363915;
        public static int ll_loop_container=2131363920;
        public static int ll_panel=2131363922;
        public static int ll_quality_container=2131363923;
        public static int ll_speed_container=2131363924;
        public static int ll_subtitle_track_container=2131363925;
        public static int loading_bar=2131363926;
        public static int main_button_layout=2131363948;
        public static int media_route_menu_item=2131364106;
        public static int message=2131364108;
        public static int mezzanine_duration=2131364111;
        public static int mezzanine_position=2131364112;
        public static int mid_control_panel=2131364113;
        public static int next_button=2131364236;
        public static int ok_button=2131364257;
        public static int pause_button=2131364302;
        public static int play_button=2131364309;
        public static int poster_view=2131364315;
        public static int previous_button=2131364317;
        public static int progress_bar=2131364321;
        public static int progress_region=2131364332;
        public static int replay_button=2131364443;
        public static int rewind_button=2131364461;
        public static int rl_fake_actionbar=2131364470;
        public static int rv_setting_choices=2131364498;
        public static int rv_version_list=2131364500;
        public static int sc_auto_play=2131364504;
        public static int sc_auto_repeat=2131364505;
        public static int seek_bar=2131364554;
        public static int setting_button=2131364567;
        public static int setting_frame_layout=2131364568;
        public static int share_button=2131364569;
        public static int thumbnail_time=2131364718;
        public static int thumbnail_view=2131364719;
        public static int thumbs_bar=2131364720;
        public static int title=2131364723;
        public static int title_container=2131364729;
        public static int top_control_panel=2131364743;
        public static int tv_audio_track_hint=2131364764;
        public static int tv_audio_track_title=2131364765;
        public static int tv_audio_track_value=2131364766;
        public static int tv_auto_play_description=2131364767;
        public static int tv_auto_play_title=2131364768;
        public static int tv_cast_title=2131364770;
        public static int tv_current_time=2131364775;
        public static int tv_desc=2131364791;
        public static int tv_loop_title=2131364814;
        public static int tv_main_title=2131364823;
        public static int tv_msg=2131364826;
        public static int tv_negative=2131364828;
        public static int tv_next_hint=2131364829;
        public static int tv_positive=2131364836;
        public static int tv_prev_hint=2131364837;
        public static int tv_preview_progress=2131364838;
        public static int tv_quality_title=2131364841;
        public static int tv_quality_value=2131364842;
        public static int tv_replay_hint=2131364845;
        public static int tv_slash=2131364855;
        public static int tv_speed_hint=2131364856;
        public static int tv_speed_title=2131364857;
        public static int tv_speed_value=2131364858;
        public static int tv_subtitle_channel=2131364860;
        public static int tv_subtitle_hint=2131364861;
        public static int tv_subtitle_time=2131364862;
        public static int tv_subtitle_track_title=2131364863;
        public static int tv_subtitle_track_value=2131364864;
        public static int tv_thumb_time=2131364866;
        public static int tv_title=2131364868;
        public static int tv_total_time=2131364871;
        public static int tv_version=2131364873;
        public static int tv_version_hint=2131364874;
        public static int tv_version_title=2131364875;
        public static int v_mysterious=2131364896;
        public static int v_version_panel_background=2131364897;
        public static int vertical_split_line=2131364900;
        public static int view_player_control=2131364927;
        public static int vod_bottom_menu=2131364936;

        private id() {
        }
    }

    public static final class layout {
        public static int adapter_version_panel_item=2131558457;
        public static int adapter_version_panel_title=2131558458;
        public static int button_cast=2131558463;
        public static int button_full_screen=2131558464;
        public static int button_info=2131558465;
        public static int button_mute=2131558466;
        public static int button_setting=2131558467;
        public static int button_share=2131558468;
        public static int dialog_kks_player_error=2131558531;
        public static int dialog_kks_player_info=2131558532;
        public static int dialog_kks_player_setting=2131558533;
        public static int dialog_pse_confirm=2131558534;
        public static int dialog_setting_tv=2131558535;
        public static int fragment_bv_player_service=2131558540;
        public static int fragment_setting_choice=2131558570;
        public static int fragment_setting_item=2131558571;
        public static int view_bv_player_service=2131558787;
        public static int view_casting=2131558788;
        public static int view_casting_mask=2131558789;
        public static int view_control_panel=2131558790;
        public static int view_embedded_control_panel=2131558791;
        public static int view_fake_actionbar=2131558792;
        public static int view_merge_bv_player=2131558793;
        public static int view_player_control=2131558795;
        public static int view_player_title=2131558796;
        public static int view_setting_content_item=2131558797;
        public static int view_setting_title_item=2131558798;
        public static int view_standalone_control_panel=2131558799;
        public static int view_version_panel=2131558800;
        public static int widget_alert_dialog=2131558802;

        private layout() {
        }
    }

    public static final class menu {
        public static int expanded_controller=2131689475;

        private menu() {
        }
    }

    public static final class string {
        public static int audio_track=2131951648;
        public static int auto_play=2131951649;
        public static int auto_play_description=2131951650;
        public static int cancel=2131951718;
        public static int casting_on_name=2131951765;
        public static int casting_text=2131951766;
        public static int default_time_text=2131951816;
        public static int general_error=2131951832;
        public static int loop=2131951843;
        public static int media_route_menu_title=2131951892;
        public static int msg_for_entering_saving_pse=2131951929;
        public static int msg_for_entering_standard_pse=2131951930;
        public static int msg_for_leaving_saving_pse=2131951931;
        public static int msg_for_leaving_standard_pse=2131951932;
        public static int negative_pse_btn=2131951995;
        public static int next_button_text=2131951997;
        public static int no=2131951998;
        public static int no_selected_quality_dialog_message=2131951999;
        public static int no_selected_quality_dialog_title=2131952000;
        public static int no_subtitles=2131952001;
        public static int ok=2131952002;
        public static int paas_event_video_state_501=2131952004;
        public static int paas_quality_item_title=2131952005;
        public static int paas_speed_item_title=2131952006;
        public static int player_error_800=2131952012;
        public static int player_error_803=2131952013;
        public static int player_error_804=2131952014;
        public static int player_error_805=2131952015;
        public static int player_error_808=2131952016;
        public static int player_error_815=2131952017;
        public static int player_error_899=2131952018;
        public static int playing=2131952019;
        public static int positive_pse_btn=2131952020;
        public static int previous_button_text=2131952021;
        public static int pse_setting_saving_option=2131952023;
        public static int pse_setting_standard_option=2131952024;
        public static int quality=2131952025;
        public static int replay_button_text=2131952026;
        public static int selected_quality_too_high_dialog_message=2131952031;
        public static int selected_quality_too_low_dialog_message=2131952032;
        public static int server_response_error_20500=2131952033;
        public static int settings=2131952034;
        public static int speed=2131952037;
        public static int subtitle_track=2131952039;
        public static int title_for_entering_saving_pse=2131952112;
        public static int title_for_entering_standard_pse=2131952113;
        public static int title_for_leaving_saving_pse=2131952114;
        public static int title_for_leaving_standard_pse=2131952115;
        public static int to_live_button_text=2131952116;
        public static int version_button_text=2131952117;
        public static int yes=2131952123;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme_NoActionBar=2132017164;
        public static int CaaSCastExpandedController=2132017441;
        public static int CaaSCastExpandedControllerActivity=2132017442;
        public static int CaaSCastMiniController=2132017443;
        public static int CaaSCastMiniControllerSubtitle=2132017444;
        public static int CaaSCastMiniControllerTitle=2132017445;
        public static int CaaSMediaRouterTheme=2132017446;
        public static int CustomSettingDialogFragment=2132017455;
        public static int DefaultCustomizeColor=2132017456;
        public static int DialogAnimation=2132017457;
        public static int ImageButtonFocusedCustomRectangleStyle=2132017504;
        public static int ImageButtonFocusedCustomStyle=2132017505;
        public static int ProgressBarCustomTheme=2132017548;

        private style() {
        }
    }

    public static final class styleable {
        /** Attributes that can be used with a CustomizeThemeColor.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CustomizeThemeColor_paasThemeColor com.normetor.player.playback:paasThemeColor}</code></td><td></td></tr>
           </table>
           @see #CustomizeThemeColor_paasThemeColor
         */
        public static int[] CustomizeThemeColor=new int[] {0x7f04046b};
        /**
          <p>This symbol is the offset where the {@link com.normetor.player.playback.R.attr#paasThemeColor}
          attribute's value can be found in the {@link #CustomizeThemeColor} array.


          @attr name com.normetor.player.playback:paasThemeColor
        */
        public static int CustomizeThemeColor_paasThemeColor=0;
        /** Attributes that can be used with a UniView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #UniView_disableControlPanel com.normetor.player.playback:disableControlPanel}</code></td><td></td></tr>
           </table>
           @see #UniView_disableControlPanel
         */
        public static int[] UniView=new int[] {0x7f0401f8};
        /**
          <p>This symbol is the offset where the {@link com.normetor.player.playback.R.attr#disableControlPanel}
          attribute's value can be found in the {@link #UniView} array.

          @attr name com.normetor.player.playback:disableControlPanel
        */
        public static int UniView_disableControlPanel=0;

        private styleable() {
        }
    }
}
