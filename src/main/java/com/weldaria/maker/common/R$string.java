/*
 * Maps each named string resource to an int identifier, with one public static field per string,
 * so code can refer to a piece of text by name and hand the number to the Android resource lookup
 * (for example Context.getString(int)) instead of embedding the text. The class holds nothing but
 * these fields and a private constructor. There is no instance, no method and no required call
 * order; the only shared state is the static fields themselves. The fields are not declared final,
 * so none of them is a compile-time constant. Fields are listed in name order, and their values
 * climb down the list with uneven gaps between neighbours.
 */
package com.weldaria.maker.common;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated, and every member is reached statically as R$string.name. Each field is a plain int
 * that stands for a resource rather than holding text; turning one into a String needs a Context
 * or Resources object at run time.
 */
public final class R$string {
  /**
   * Lowest value in the class. Printed in decimal, for example in a log or a debugger, 0x7f120000
   * reads 2131886080, which is 127·16777216 + 18·65536. Because the field is public static but not
   * final, it is not a constant expression: callers read it at run time instead of having it
   * inlined, and it cannot serve as a case label in a switch, so a dispatch on these ids needs an
   * if/else chain.
   */
  public static int PenaltyGoal = 0x7f120000;
  /**
   * Names that start with an uppercase letter sort ahead of every lowercase name in this list,
   * which is why PenaltyGoal, PlayerOff and Scored come before abandoned_match. Keep that ordering
   * rule in mind when searching for a field by position.
   */
  public static int PlayerOff = 0x7f120001;
  public static int Scored = 0x7f120002;
  /**
   * The values do not run in an unbroken sequence. abandoned_match is 0x7f120003, and the next
   * field, accept_all, is 0x7f12001f, a jump of 0x1c, or 28. A neighbour's id therefore can never
   * be found by adding one to a field's value; each id has to be read from its own field.
   */
  public static int abandoned_match = 0x7f120003;
  public static int accept_all = 0x7f12001f;
  public static int accept_dialog = 0x7f120020;
  public static int account_title = 0x7f120021;
  public static int accuracy = 0x7f120022;
  public static int add_player = 0x7f120023;
  public static int add_team = 0x7f120024;
  public static int aerial = 0x7f120025;
  /**
   * age sits at 0x7f120026 and the next field, alert_title, at 0x7f120030, another jump of ten.
   * The gaps fall at irregular places throughout the list.
   */
  public static int age = 0x7f120026;
  public static int alert_title = 0x7f120030;
  public static int all = 0x7f120031;
  public static int all_competitions = 0x7f120032;
  public static int assists = 0x7f12003b;
  public static int attack = 0x7f12003c;
  public static int attendees = 0x7f12003d;
  public static int available_platforms = 0x7f12003f;
  public static int away_goals = 0x7f120040;
  public static int away_victories = 0x7f120041;
  /**
   * The ayp_ fields, which run through ayp_play_button, form one contiguous block from 0x7f120042
   * to 0x7f120048. The prefix is kept exactly as written. Callers must use these names verbatim,
   * since Java field names are case- and character-exact.
   */
  public static int ayp_custom_action_left = 0x7f120042;
  public static int ayp_custom_action_right = 0x7f120043;
  public static int ayp_full_screen_button = 0x7f120044;
  public static int ayp_live = 0x7f120045;
  /**
   * ayp_null_time and the later null_time are two separate fields with different values,
   * 0x7f120046 and 0x7f120382. Looking up one does not return the other's resource.
   */
  public static int ayp_null_time = 0x7f120046;
  public static int ayp_open_video_in_youtube = 0x7f120047;
  public static int ayp_play_button = 0x7f120048;
  public static int back = 0x7f120049;
  public static int best_foot = 0x7f12004b;
  public static int bio = 0x7f12004c;
  public static int birth_place = 0x7f12004d;
  /**
   * Three fields share the blocked_shots stem: blocked_shots, blocked_shots_ss and
   * blocked_shots_stats, at 0x7f12007a, 0x7f12007b and 0x7f12007c. Each is its own resource id,
   * and picking the wrong suffix resolves a different string.
   */
  public static int blocked_shots = 0x7f12007a;
  public static int blocked_shots_ss = 0x7f12007b;
  public static int blocked_shots_stats = 0x7f12007c;
  public static int blocks = 0x7f12007d;
  public static int born = 0x7f12007e;
  /**
   * The button_ names run from 0x7f120086 to 0x7f12008b without gaps. A switch on these ids is not
   * possible because the fields are not constants, so code that maps them to actions has to
   * compare them with == at run time.
   */
  public static int button_active_predictions_home_default = 0x7f120086;
  public static int button_full_match = 0x7f120087;
  public static int button_get_tickets = 0x7f120088;
  public static int button_highlights = 0x7f120089;
  public static int button_match_center = 0x7f12008a;
  public static int button_watch_live = 0x7f12008b;
  /**
   * cancel and cancel_dialog are distinct ids, 0x7f120094 and 0x7f120095. The same holds for
   * cancelled_match and cancelled_state below.
   */
  public static int cancel = 0x7f120094;
  public static int cancel_dialog = 0x7f120095;
  public static int cancelled_match = 0x7f120096;
  public static int cancelled_state = 0x7f120097;
  public static int capacity = 0x7f120098;
  public static int centimeters = 0x7f12009a;
  /**
   * The ch_ fields cover 0x7f12009f through 0x7f1200bb with no gaps, 29 fields in all. Their
   * suffixes mirror several unprefixed fields elsewhere, such as ch_classification against
   * classification and ch_stats_assists against assists. Those pairs are separate fields holding
   * different values.
   */
  public static int ch_classification = 0x7f12009f;
  public static int ch_clubs = 0x7f1200a0;
  public static int ch_competition = 0x7f1200a1;
  public static int ch_competition_sheet_subtitle = 0x7f1200a2;
  public static int ch_competition_sheet_title = 0x7f1200a3;
  public static int ch_fixture_all_clubs = 0x7f1200a4;
  public static int ch_fixture_all_matchweeks = 0x7f1200a5;
  public static int ch_fixture_and_results_empty = 0x7f1200a6;
  public static int ch_fixture_matchday = 0x7f1200a7;
  public static int ch_front_page = 0x7f1200a8;
  public static int ch_latest_go_full_table = 0x7f1200a9;
  public static int ch_latest_latest_news = 0x7f1200aa;
  public static int ch_latest_latest_videos = 0x7f1200ab;
  public static int ch_latest_sponsors = 0x7f1200ac;
  public static int ch_matches = 0x7f1200ad;
  public static int ch_season = 0x7f1200ae;
  public static int ch_selector_sheet_button = 0x7f1200af;
  public static int ch_stats = 0x7f1200b0;
  public static int ch_stats_assists = 0x7f1200b1;
  public static int ch_stats_ball_possession = 0x7f1200b2;
  public static int ch_stats_cleansheets = 0x7f1200b3;
  public static int ch_stats_defeats = 0x7f1200b4;
  public static int ch_stats_empty_view_message = 0x7f1200b5;
  public static int ch_stats_goals = 0x7f1200b6;
  public static int ch_stats_minutes_played = 0x7f1200b7;
  public static int ch_stats_passes = 0x7f1200b8;
  public static int ch_stats_shots = 0x7f1200b9;
  public static int ch_stats_wins = 0x7f1200ba;
  public static int ch_table_no_data_available = 0x7f1200bb;
  public static int change_image = 0x7f1200bc;
  public static int change_language = 0x7f1200bd;
  public static int change_password = 0x7f1200be;
  public static int change_settings = 0x7f1200bf;
  /**
   * The choose_ group sits at 0x7f1200c4–0x7f1200cb. choose_player and choose_player_compare are
   * separate entries, as are choose_team and choose_favourite_team.
   */
  public static int choose_competition_to_compare = 0x7f1200c4;
  public static int choose_equipment_compare = 0x7f1200c5;
  public static int choose_favourite_player = 0x7f1200c6;
  public static int choose_favourite_team = 0x7f1200c7;
  public static int choose_interests = 0x7f1200c8;
  public static int choose_player = 0x7f1200c9;
  public static int choose_player_compare = 0x7f1200ca;
  public static int choose_team = 0x7f1200cb;
  public static int classification = 0x7f1200cc;
  public static int clean_sheets = 0x7f1200cd;
  public static int clearances = 0x7f1200cf;
  public static int club = 0x7f1200d6;
  public static int club_interest = 0x7f1200d7;
  public static int coaching_staff = 0x7f1200d8;
  /**
   * The field is named coachs and has to be referenced by exactly that spelling. A differently
   * spelled name would not compile against this class.
   */
  public static int coachs = 0x7f1200d9;
  public static int completed_dribbles = 0x7f1200ef;
  public static int conceded = 0x7f1200f0;
  public static int conceded_goals = 0x7f1200f1;
  public static int conceded_goals_per_match = 0x7f1200f2;
  public static int confirm = 0x7f1200f3;
  public static int consent_required_error = 0x7f1200f4;
  public static int consents = 0x7f1200f5;
  /**
   * The four consents_att_error_adjust_ fields share a long common stem and differ only in the
   * last segment: adjust_button, cancel_button, desc and title. They occupy 0x7f1200f6–0x7f1200f9
   * in that alphabetical order.
   */
  public static int consents_att_error_adjust_adjust_button = 0x7f1200f6;
  public static int consents_att_error_adjust_cancel_button = 0x7f1200f7;
  public static int consents_att_error_adjust_desc = 0x7f1200f8;
  public static int consents_att_error_adjust_title = 0x7f1200f9;
  public static int consents_text = 0x7f1200fa;
  public static int consents_title = 0x7f1200fb;
  public static int continue_text = 0x7f1200fc;
  public static int corners = 0x7f1200fe;
  public static int corners_taken = 0x7f1200ff;
  public static int country = 0x7f120100;
  /**
   * The cp_ fields resemble unprefixed names further down, for example cp_matches_won against
   * matches_won and cp_total_shots against total_shots. They are still independent ids, 0x7f120103
   * against 0x7f1202e5 and 0x7f120104 against 0x7f12053f.
   */
  public static int cp_matches_drawn = 0x7f120101;
  public static int cp_matches_lost = 0x7f120102;
  public static int cp_matches_won = 0x7f120103;
  public static int cp_total_shots = 0x7f120104;
  /**
   * The _validator_ fields come in sets keyed by suffix, such as date_validator_empty and
   * date_validator_wrong here, email_, name_, phone_, password_, search_, surname_ and text_ later
   * on. The suffixes differ between sets: date_ and email_ have _wrong, name_ has _short, and
   * text_ has _long and _short. Code that builds a name from a suffix would have to match these
   * exactly.
   */
  public static int date_validator_empty = 0x7f120105;
  public static int date_validator_wrong = 0x7f120106;
  public static int debut_year = 0x7f120107;
  public static int defense = 0x7f12010c;
  public static int defensive = 0x7f12010d;
  public static int delete_account = 0x7f12010e;
  public static int delete_account_alert = 0x7f12010f;
  public static int delete_account_confirm_text = 0x7f120110;
  public static int delete_account_info_text = 0x7f120111;
  public static int detail = 0x7f120116;
  public static int digital_pass = 0x7f120117;
  public static int dimensions = 0x7f120118;
  public static int direct_red_cards = 0x7f120119;
  public static int discipline = 0x7f12011a;
  public static int distance_covered = 0x7f12011b;
  public static int distribution = 0x7f12011c;
  /**
   * The dp_ block is the largest prefix group outside rugby_. It spans 110 consecutive fields from
   * 0x7f12011d to 0x7f12018a, and that run has no gaps. The prefix is kept as written. Adding or
   * renaming entries here changes only this class's names, not the values of the other fields
   * shown.
   */
  public static int dp_accept_button_bottomsheet_session_expired = 0x7f12011d;
  public static int dp_accept_button_bottomsheet_switch = 0x7f12011e;
  public static int dp_action_delay = 0x7f12011f;
  public static int dp_alert_delete = 0x7f120120;
  public static int dp_alert_title_delete = 0x7f120121;
  public static int dp_available = 0x7f120122;
  public static int dp_bank_account_info = 0x7f120123;
  public static int dp_button_accept = 0x7f120124;
  public static int dp_button_add = 0x7f120125;
  public static int dp_button_delete = 0x7f120126;
  public static int dp_button_download = 0x7f120127;
  public static int dp_button_edit = 0x7f120128;
  public static int dp_button_my_tickets = 0x7f120129;
  public static int dp_button_save = 0x7f12012a;
  public static int dp_cancel_button_bottomsheet_session_expired = 0x7f12012b;
  public static int dp_check_email_fields = 0x7f12012c;
  public static int dp_club_sale_warning = 0x7f12012d;
  public static int dp_club_ticket_sale_bonus_recovery = 0x7f12012e;
  public static int dp_companion_details = 0x7f12012f;
  public static int dp_complete_companion_details = 0x7f120130;
  public static int dp_confirm_email = 0x7f120131;
  public static int dp_dni_label = 0x7f120132;
  public static int dp_dni_placeholder = 0x7f120133;
  public static int dp_edit_residence_iban = 0x7f120134;
  public static int dp_edit_subscriber_data = 0x7f120135;
  public static int dp_edit_title = 0x7f120136;
  public static int dp_email_resend = 0x7f120137;
  /**
   * dp_email_resend, dp_email_resend_param and dp_email_resend_spam are three distinct ids, at
   * 0x7f120137, 0x7f120138 and 0x7f120139.
   */
  public static int dp_email_resend_param = 0x7f120138;
  public static int dp_email_resend_spam = 0x7f120139;
  public static int dp_empty_view = 0x7f12013a;
  /**
   * The dp_error_ fields pair an _empty entry with a _short or _format entry for each input, for
   * example dni, name, num and pin. dp_error_num_ has all three: _empty, _format and _short.
   */
  public static int dp_error_dni_empty = 0x7f12013b;
  public static int dp_error_dni_short = 0x7f12013c;
  public static int dp_error_download = 0x7f12013d;
  public static int dp_error_identification = 0x7f12013e;
  public static int dp_error_name_empty = 0x7f12013f;
  public static int dp_error_name_short = 0x7f120140;
  public static int dp_error_num_empty = 0x7f120141;
  public static int dp_error_num_format = 0x7f120142;
  public static int dp_error_num_short = 0x7f120143;
  public static int dp_error_pin_empty = 0x7f120144;
  public static int dp_error_pin_short = 0x7f120145;
  public static int dp_event = 0x7f120146;
  public static int dp_floor = 0x7f120147;
  public static int dp_for_sale = 0x7f120148;
  public static int dp_helper_text_login_digital_pass = 0x7f120149;
  public static int dp_iban = 0x7f12014a;
  public static int dp_id_label = 0x7f12014b;
  public static int dp_id_placeholder = 0x7f12014c;
  public static int dp_local_time = 0x7f12014d;
  public static int dp_locality = 0x7f12014e;
  public static int dp_must_complete_companion_details = 0x7f12014f;
  public static int dp_name_label = 0x7f120150;
  public static int dp_name_placeholder = 0x7f120151;
  public static int dp_new_title = 0x7f120152;
  public static int dp_num_digital_pass_label = 0x7f120153;
  /**
   * dp_num_digital_pass_with_param is 0x7f120154, a separate field from dp_num_digital_pass_label
   * at 0x7f120153. Keep each name tied to its own id.
   */
  public static int dp_num_digital_pass_with_param = 0x7f120154;
  public static int dp_number = 0x7f120155;
  public static int dp_number_label = 0x7f120156;
  public static int dp_number_placeholder = 0x7f120157;
  public static int dp_phone = 0x7f120158;
  public static int dp_pin_label = 0x7f120159;
  public static int dp_pin_placeholder = 0x7f12015a;
  public static int dp_postal_code = 0x7f12015b;
  public static int dp_recover_ticket = 0x7f12015c;
  public static int dp_recover_ticket_confirmation = 0x7f12015d;
  public static int dp_replace_warning = 0x7f12015e;
  public static int dp_residence_info = 0x7f12015f;
  public static int dp_save = 0x7f120160;
  public static int dp_save_changes = 0x7f120161;
  public static int dp_sell = 0x7f120162;
  public static int dp_sell_ticket = 0x7f120163;
  public static int dp_sell_ticket_to_club = 0x7f120164;
  public static int dp_sold = 0x7f120165;
  public static int dp_something_went_wrong = 0x7f120166;
  public static int dp_staircase = 0x7f120167;
  public static int dp_street = 0x7f120168;
  public static int dp_subscriber_data = 0x7f120169;
  public static int dp_subscription_details = 0x7f12016a;
  public static int dp_subtitle_bottomsheet_init = 0x7f12016b;
  public static int dp_subtitle_bottomsheet_message_switch = 0x7f12016c;
  public static int dp_subtitle_bottomsheet_session_expired = 0x7f12016d;
  public static int dp_subtitle_bottomsheet_switch = 0x7f12016e;
  public static int dp_success_add = 0x7f12016f;
  public static int dp_success_download = 0x7f120170;
  public static int dp_success_edit = 0x7f120171;
  public static int dp_text_dialog_delete = 0x7f120172;
  /**
   * The dp_ticket_ fields run from dp_ticket_available_for_use_again at 0x7f120173 to
   * dp_ticket_transferred at 0x7f120181. This run is itself contiguous and sorted by suffix.
   */
  public static int dp_ticket_available_for_use_again = 0x7f120173;
  public static int dp_ticket_details = 0x7f120174;
  public static int dp_ticket_info_not_recovered = 0x7f120175;
  public static int dp_ticket_put_for_sale = 0x7f120176;
  public static int dp_ticket_recovered_available = 0x7f120177;
  public static int dp_ticket_sale_to_club = 0x7f120178;
  public static int dp_ticket_sales_information = 0x7f120179;
  public static int dp_ticket_sent_to_email = 0x7f12017a;
  public static int dp_ticket_sold = 0x7f12017b;
  public static int dp_ticket_sold_cannot_recover = 0x7f12017c;
  public static int dp_ticket_status = 0x7f12017d;
  public static int dp_ticket_transfer_info = 0x7f12017e;
  public static int dp_ticket_transfer_information = 0x7f12017f;
  public static int dp_ticket_transfer_to_companion = 0x7f120180;
  public static int dp_ticket_transferred = 0x7f120181;
  public static int dp_title_bottomsheet_session_expired = 0x7f120182;
  public static int dp_title_bottomsheet_switch = 0x7f120183;
  public static int dp_transfer = 0x7f120184;
  public static int dp_transfer_ticket = 0x7f120185;
  public static int dp_transfer_warning = 0x7f120186;
  public static int dp_transferred = 0x7f120187;
  public static int dp_view_details = 0x7f120188;
  public static int dp_warning_pin = 0x7f120189;
  public static int dp_way = 0x7f12018a;
  /**
   * draw follows dp_way directly in value, 0x7f12018a then 0x7f12018b. The rising order carries
   * straight across prefix boundaries.
   */
  public static int draw = 0x7f12018b;
  public static int draw_streak = 0x7f12018c;
  public static int drawn_games_legend = 0x7f12018d;
  public static int dribbles = 0x7f12018e;
  public static int duels = 0x7f120190;
  public static int duels_won = 0x7f120191;
  public static int edit_profile = 0x7f120192;
  public static int efficiency = 0x7f120193;
  public static int email = 0x7f120197;
  public static int email_address = 0x7f120198;
  public static int email_validator_empty = 0x7f120199;
  public static int email_validator_wrong = 0x7f12019a;
  public static int empty_content_msg = 0x7f12019b;
  public static int empty_lineups = 0x7f12019c;
  public static int empty_players = 0x7f12019d;
  public static int empty_teams = 0x7f12019e;
  public static int empty_title = 0x7f12019f;
  public static int enter = 0x7f1201a0;
  /**
   * error_connectivity_title starts at 0x7f1201a7, after a gap from enter at 0x7f1201a0. The
   * error_ group skips 0x7f1201ab between error_empty_title and error_image_description.
   */
  public static int error_connectivity_title = 0x7f1201a7;
  public static int error_email_confirm = 0x7f1201a8;
  public static int error_empty_text = 0x7f1201a9;
  public static int error_empty_title = 0x7f1201aa;
  public static int error_image_description = 0x7f1201ac;
  public static int error_prediction_text = 0x7f1201ad;
  public static int error_unknown_text = 0x7f1201ae;
  public static int error_unknown_title = 0x7f1201af;
  public static int event_tickets = 0x7f1201b0;
  public static int exclusive_login_p1 = 0x7f1201b1;
  public static int exclusive_login_p2 = 0x7f1201b2;
  public static int exclusive_signup = 0x7f1201b3;
  public static int exclusive_tag = 0x7f1201b4;
  public static int exclusive_text = 0x7f1201b5;
  public static int exclusive_title = 0x7f1201b6;
  /**
   * facebook is 0x7f1201ef, 57 (0x39) above exclusive_title at 0x7f1201b6. This is the largest gap
   * between neighbours in this stretch of the list.
   */
  public static int facebook = 0x7f1201ef;
  public static int favourite_player = 0x7f1201f3;
  public static int favourite_team = 0x7f1201f4;
  public static int favourites = 0x7f1201f5;
  public static int feed = 0x7f1201f7;
  public static int filter_all_categories = 0x7f1201f9;
  public static int final_match = 0x7f1201fa;
  public static int finish = 0x7f1201fb;
  public static int first_name = 0x7f1201fc;
  public static int first_time_match = 0x7f1201fd;
  public static int form_not_sent_error = 0x7f120203;
  public static int form_required_field = 0x7f120204;
  public static int form_sent = 0x7f120205;
  public static int fouls = 0x7f120206;
  public static int fouls_committed = 0x7f120207;
  public static int fouls_received = 0x7f120208;
  /**
   * The fr_ fields (0x7f120209–0x7f12020b) come directly before the frc_ fields
   * (0x7f12020c–0x7f120212). The two are separate prefixes, because "fr_" sorts before "frc" given
   * that '_' is lower than 'c' in ASCII.
   */
  public static int fr_error_report_upload = 0x7f120209;
  public static int fr_report_sent = 0x7f12020a;
  public static int fr_still_writing = 0x7f12020b;
  public static int frc_continue_button = 0x7f12020c;
  public static int frc_factory_reset = 0x7f12020d;
  public static int frc_maintenance_mode_description = 0x7f12020e;
  public static int frc_maintenance_mode_title = 0x7f12020f;
  public static int frc_update_button = 0x7f120210;
  public static int frc_update_description = 0x7f120211;
  public static int frc_update_title = 0x7f120212;
  public static int frequent_questions = 0x7f120213;
  public static int galleries = 0x7f120214;
  public static int galleries_interest = 0x7f120215;
  public static int games_played_legend = 0x7f120216;
  public static int general_participation = 0x7f120218;
  public static int get_tshirt = 0x7f120219;
  public static int goal_attempts = 0x7f12021c;
  public static int goal_difference_legend = 0x7f12021d;
  public static int goal_difference_table = 0x7f12021e;
  public static int goal_ratio = 0x7f12021f;
  public static int goals = 0x7f120220;
  public static int goals_conceded = 0x7f120221;
  public static int goals_on_favor = 0x7f120222;
  public static int goals_per_match = 0x7f120223;
  public static int goals_scored = 0x7f120224;
  public static int goals_stats = 0x7f120225;
  public static int good_passes = 0x7f120226;
  public static int good_passes_per_match = 0x7f120227;
  public static int group = 0x7f12022c;
  public static int hand_to_hand = 0x7f12022d;
  public static int handballs_committed = 0x7f12022e;
  public static int headed = 0x7f12022f;
  public static int heat_map = 0x7f120230;
  public static int height = 0x7f120231;
  public static int hero_starts_in = 0x7f120232;
  public static int hidden_modal_button = 0x7f120233;
  public static int hidden_modal_subtitle = 0x7f120234;
  public static int hidden_modal_textfield_placeholder = 0x7f120235;
  public static int hidden_modal_title = 0x7f120236;
  public static int hide_full_list = 0x7f120238;
  public static int historic_title = 0x7f120239;
  public static int holder = 0x7f12023a;
  public static int home_goals = 0x7f12023b;
  public static int home_victories = 0x7f12023c;
  public static int important_notice = 0x7f120241;
  public static int important_notice_text = 0x7f120242;
  public static int inauguration = 0x7f120244;
  public static int instagram = 0x7f120246;
  public static int interceptions = 0x7f120247;
  public static int interests = 0x7f120248;
  public static int international = 0x7f120249;
  public static int kilograms = 0x7f12024b;
  public static int know_more = 0x7f12024c;
  public static int ko = 0x7f12024d;
  public static int last_meetings = 0x7f12024f;
  public static int latest_videos = 0x7f120250;
  public static int left_foot = 0x7f120251;
  public static int legal_conditions = 0x7f120252;
  public static int legal_conditions_text = 0x7f120253;
  public static int lineups = 0x7f120256;
  public static int lineups_comment = 0x7f120257;
  public static int live = 0x7f120258;
  public static int loading = 0x7f120277;
  public static int loading_video = 0x7f120278;
  public static int log_in = 0x7f120279;
  public static int login = 0x7f12027a;
  /**
   * login_error_empty_text_first_attempt and login_error_empty_text_general_message are
   * neighbouring ids, 0x7f12027b and 0x7f12027c. They are not interchangeable.
   */
  public static int login_error_empty_text_first_attempt = 0x7f12027b;
  public static int login_error_empty_text_general_message = 0x7f12027c;
  public static int login_finished = 0x7f12027d;
  public static int login_invalid_fields = 0x7f12027e;
  public static int login_message = 0x7f12027f;
  public static int login_redirect = 0x7f120280;
  public static int login_required_fields = 0x7f120281;
  public static int logout = 0x7f120282;
  public static int logout_by_retry_info = 0x7f120283;
  public static int long_ko = 0x7f120284;
  public static int long_ok = 0x7f120285;
  public static int long_pass_accuracy = 0x7f120286;
  public static int long_passes = 0x7f120287;
  public static int lose_games_legend = 0x7f120288;
  public static int lose_streak = 0x7f120289;
  /**
   * loses and losses are two different fields, 0x7f12028a and 0x7f12028b. The same goes for
   * lose_games_legend and lose_streak above them. Each spelling resolves its own string.
   */
  public static int loses = 0x7f12028a;
  public static int losses = 0x7f12028b;
  /**
   * man_of_the_match is 0x7f1202da, 79 (0x4f) above losses at 0x7f12028b.
   */
  public static int man_of_the_match = 0x7f1202da;
  public static int match_events = 0x7f1202db;
  public static int match_stats = 0x7f1202dc;
  public static int match_week_evolution = 0x7f1202dd;
  public static int matches = 0x7f1202de;
  public static int matches_as_substitute = 0x7f1202df;
  public static int matches_drawn = 0x7f1202e0;
  public static int matches_interest = 0x7f1202e1;
  public static int matches_lost = 0x7f1202e2;
  public static int matches_played = 0x7f1202e3;
  public static int matches_scored_vs_conceded = 0x7f1202e4;
  public static int matches_won = 0x7f1202e5;
  public static int matchweek = 0x7f1202e6;
  public static int maximum_speed = 0x7f1202fd;
  /**
   * The mc_ fields hold 0x7f1202fe–0x7f120302. They sit apart from the short_day, short_hour,
   * short_minute and short_second fields near 0x7f1204d7, which have unrelated values.
   */
  public static int mc_date_to_be_defined = 0x7f1202fe;
  public static int mc_days = 0x7f1202ff;
  public static int mc_hours = 0x7f120300;
  public static int mc_minutes = 0x7f120301;
  public static int mc_seconds = 0x7f120302;
  public static int media = 0x7f12030a;
  public static int medical_staff = 0x7f120311;
  public static int member = 0x7f120312;
  public static int members = 0x7f120313;
  public static int message_error_link_radio = 0x7f120314;
  public static int metres = 0x7f120315;
  public static int min_played = 0x7f120316;
  public static int minutes = 0x7f120318;
  public static int minutes_played = 0x7f120319;
  /**
   * my_favourites at 0x7f12035b follows minutes_played at 0x7f120319, a jump of 66 (0x42). Callers
   * should not assume neighbouring names have nearby numbers.
   */
  public static int my_favourites = 0x7f12035b;
  public static int my_predictions_title = 0x7f12035c;
  public static int my_profile = 0x7f12035d;
  public static int name_validator_empty = 0x7f12035e;
  public static int name_validator_short = 0x7f12035f;
  public static int nationality = 0x7f120360;
  public static int news = 0x7f120366;
  public static int news_interest = 0x7f120367;
  public static int next = 0x7f120368;
  public static int next_article = 0x7f120369;
  public static int next_events_empty_text = 0x7f12036a;
  public static int next_game_prediction_title = 0x7f12036b;
  public static int next_video = 0x7f12036c;
  public static int no = 0x7f12036d;
  public static int no_content = 0x7f12036e;
  public static int no_enrolled = 0x7f12036f;
  public static int no_results_available = 0x7f120370;
  public static int not_called_up = 0x7f120371;
  public static int notifications = 0x7f120373;
  /**
   * The nt_ fields run from 0x7f120377 to 0x7f120381. nt_error_saving and nt_error_saving_snackbar
   * are two ids, 0x7f12037b and 0x7f12037c.
   */
  public static int nt_alert_description_enable = 0x7f120377;
  public static int nt_alert_title_enable = 0x7f120378;
  public static int nt_configure_later = 0x7f120379;
  public static int nt_error_description = 0x7f12037a;
  public static int nt_error_saving = 0x7f12037b;
  public static int nt_error_saving_snackbar = 0x7f12037c;
  public static int nt_go_settings = 0x7f12037d;
  public static int nt_push_notifications = 0x7f12037e;
  public static int nt_receive_notifications = 0x7f12037f;
  public static int nt_something_wrong = 0x7f120380;
  public static int nt_title_onboarding = 0x7f120381;
  public static int null_time = 0x7f120382;
  public static int offensive = 0x7f120384;
  public static int offsides = 0x7f12038c;
  public static int ok = 0x7f12038d;
  public static int ok_ok = 0x7f12038e;
  public static int on_goal = 0x7f120394;
  public static int ot_ads_consents = 0x7f120395;
  /**
   * other (0x7f1203ba) is 37 above ot_ads_consents (0x7f120395). Here "ot_" sorts before "oth"
   * because '_' is lower than 'h' in ASCII.
   */
  public static int other = 0x7f1203ba;
  public static int overview = 0x7f1203c3;
  public static int own_goal = 0x7f1203c5;
  public static int own_goal_initials = 0x7f1203c6;
  public static int pass_accuracy = 0x7f1203c7;
  public static int passes = 0x7f1203c8;
  public static int passing_accuracy = 0x7f1203c9;
  public static int password = 0x7f1203ca;
  public static int password_validator_empty = 0x7f1203cc;
  /**
   * The short *_table fields here, pe_table, pg_table, pj_table, pp_table and pts_table, have
   * rugby_ counterparts with the same suffix, such as rugby_pe_table. Those counterparts are
   * separate fields with values near 0x7f12046c, and each rugby_ counterpart also has a matching
   * _label_table entry.
   */
  public static int pe_table = 0x7f1203d1;
  public static int penalties_against = 0x7f1203d2;
  public static int penalties_committed = 0x7f1203d3;
  public static int penalties_faced = 0x7f1203d4;
  public static int penalties_favor = 0x7f1203d5;
  public static int penalties_goal_against = 0x7f1203d6;
  public static int penalties_goal_favor = 0x7f1203d7;
  public static int penalties_received = 0x7f1203d8;
  public static int penalties_saved = 0x7f1203d9;
  public static int penalty_goals_conceded = 0x7f1203da;
  public static int penalty_goals_scored = 0x7f1203db;
  public static int penalty_initials = 0x7f1203dc;
  public static int penalty_kick = 0x7f1203dd;
  public static int per_match = 0x7f1203de;
  public static int performance_and_distribution = 0x7f1203df;
  public static int pg_table = 0x7f1203e0;
  public static int phone_validator_empty = 0x7f1203e1;
  public static int phone_validator_short = 0x7f1203e2;
  public static int photo_gallery = 0x7f1203e3;
  public static int pj_table = 0x7f1203e4;
  public static int play_as_local = 0x7f1203e5;
  public static int play_as_visitor = 0x7f1203e6;
  public static int played = 0x7f1203e7;
  public static int player = 0x7f1203e8;
  public static int players = 0x7f1203e9;
  public static int players_female = 0x7f1203ea;
  public static int points = 0x7f1203ec;
  /**
   * Each policy_accept_text part p1–p4 has both an _android and an _ios field, eight ids in all
   * from 0x7f1203ee to 0x7f1203f5, alternating android then ios. All eight exist in this class, so
   * both variants can be looked up here.
   */
  public static int policy_accept_text_p1_android = 0x7f1203ee;
  public static int policy_accept_text_p1_ios = 0x7f1203ef;
  public static int policy_accept_text_p2_android = 0x7f1203f0;
  public static int policy_accept_text_p2_ios = 0x7f1203f1;
  public static int policy_accept_text_p3_android = 0x7f1203f2;
  public static int policy_accept_text_p3_ios = 0x7f1203f3;
  public static int policy_accept_text_p4_android = 0x7f1203f4;
  public static int policy_accept_text_p4_ios = 0x7f1203f5;
  public static int position = 0x7f1203f8;
  public static int possession = 0x7f1203f9;
  public static int postponed_match = 0x7f1203fa;
  public static int postponed_state = 0x7f1203fb;
  public static int pp_table = 0x7f1203fc;
  public static int prediction_correct = 0x7f1203fd;
  public static int prediction_incorrect = 0x7f1203fe;
  public static int prediction_participate_text = 0x7f1203ff;
  /**
   * The predictions_ fields span 0x7f120400–0x7f12040b. predictions_register_me (0x7f120402) and
   * the unprefixed register_me (0x7f120426) are separate entries.
   */
  public static int predictions_empty_view_content_text = 0x7f120400;
  public static int predictions_empty_view_title = 0x7f120401;
  public static int predictions_register_me = 0x7f120402;
  /**
   * The name is spelled predictions_restritected_content_subtitle and must be referenced exactly
   * so.
   */
  public static int predictions_restritected_content_subtitle = 0x7f120403;
  public static int predictions_sponsors_label_title = 0x7f120404;
  public static int predictions_submit_data_button_title = 0x7f120405;
  public static int predictions_subtext_legal_conditions = 0x7f120406;
  public static int predictions_subtitle_view_before_submit_the_data = 0x7f120407;
  public static int predictions_text_legal_conditions = 0x7f120408;
  public static int predictions_title_view_after_submit_the_data = 0x7f120409;
  public static int predictions_title_view_before_submit_the_data = 0x7f12040a;
  public static int predictions_title_view_waiting_for_upcoming_rounds = 0x7f12040b;
  public static int preview = 0x7f12040c;
  public static int preview_error_description = 0x7f12040d;
  public static int preview_error_title = 0x7f12040e;
  public static int preview_expired_code_description = 0x7f12040f;
  public static int preview_expired_code_title = 0x7f120410;
  public static int preview_title = 0x7f120411;
  public static int previous_predictions_title = 0x7f120412;
  public static int privacy_policy = 0x7f120413;
  public static int proleague_welcome = 0x7f120419;
  public static int pts_table = 0x7f12041a;
  public static int recently_played = 0x7f120421;
  public static int recoveries = 0x7f120422;
  public static int red_cards = 0x7f120423;
  public static int referees = 0x7f120424;
  public static int register = 0x7f120425;
  public static int register_me = 0x7f120426;
  public static int register_save_predictions = 0x7f120427;
  public static int related_content_title = 0x7f120428;
  public static int related_galleries = 0x7f120429;
  public static int related_news = 0x7f12042a;
  public static int related_videos = 0x7f12042b;
  public static int remember_password = 0x7f12042c;
  public static int replaced = 0x7f12042d;
  public static int reset = 0x7f12042f;
  public static int right_foot = 0x7f120430;
  public static int round = 0x7f120431;
  /**
   * The rugby_ block holds 113 consecutive fields, from 0x7f120432 to 0x7f1204a2, with no gaps. It
   * is the largest prefix group in the class. Several of its suffixes repeat general ones, such as
   * rugby_passes against passes and rugby_tackles against tackles, but each pair has different
   * values.
   */
  public static int rugby_attack = 0x7f120432;
  public static int rugby_breakdown = 0x7f120433;
  public static int rugby_carries = 0x7f120434;
  public static int rugby_carry_distance = 0x7f120435;
  public static int rugby_clean_breaks = 0x7f120436;
  public static int rugby_conversion_title = 0x7f120437;
  public static int rugby_conversions = 0x7f120438;
  public static int rugby_defenders_beaten = 0x7f120439;
  public static int rugby_defense = 0x7f12043a;
  /**
   * The rugby_*_table fields come in pairs, a _label_table entry just before a _table entry, for
   * example rugby_diff_label_table at 0x7f12043b and rugby_diff_table at 0x7f12043c. The pairing
   * repeats for the pa, pe, pf, pg, pj, pp, pts, ta and tf suffixes.
   */
  public static int rugby_diff_label_table = 0x7f12043b;
  public static int rugby_diff_table = 0x7f12043c;
  public static int rugby_double_card = 0x7f12043d;
  public static int rugby_drop_goal_title = 0x7f12043e;
  public static int rugby_drop_goals = 0x7f12043f;
  public static int rugby_event_cards = 0x7f120440;
  public static int rugby_event_end = 0x7f120441;
  public static int rugby_event_middle = 0x7f120442;
  public static int rugby_event_points = 0x7f120443;
  public static int rugby_event_start = 0x7f120444;
  public static int rugby_event_substitution = 0x7f120445;
  public static int rugby_events_order = 0x7f120446;
  public static int rugby_first_extra_time_begins = 0x7f120447;
  public static int rugby_first_half_begins = 0x7f120448;
  public static int rugby_first_half_ends = 0x7f120449;
  public static int rugby_first_period_extra_time_half_ends = 0x7f12044a;
  public static int rugby_general = 0x7f12044b;
  public static int rugby_half_time_acronym = 0x7f12044c;
  /**
   * rugby_handing_error and rugby_handling_error are both declared, at 0x7f12044d and 0x7f12044e.
   * Code referring to one is unaffected by the other.
   */
  public static int rugby_handing_error = 0x7f12044d;
  public static int rugby_handling_error = 0x7f12044e;
  public static int rugby_head_to_head = 0x7f12044f;
  public static int rugby_kick_success_percent = 0x7f120450;
  public static int rugby_kicking = 0x7f120451;
  public static int rugby_kicking_metres = 0x7f120452;
  public static int rugby_kicks_from_hand = 0x7f120453;
  public static int rugby_kicks_in_play = 0x7f120454;
  public static int rugby_lineouts_steals = 0x7f120455;
  public static int rugby_lineouts_won = 0x7f120456;
  public static int rugby_lineups_announced = 0x7f120457;
  public static int rugby_list_view = 0x7f120458;
  public static int rugby_match_ends = 0x7f120459;
  public static int rugby_maul = 0x7f12045a;
  public static int rugby_mauls_success_percent = 0x7f12045b;
  public static int rugby_mauls_won = 0x7f12045c;
  public static int rugby_metres_gained = 0x7f12045d;
  public static int rugby_metres_made = 0x7f12045e;
  public static int rugby_missed_conversion_title = 0x7f12045f;
  public static int rugby_missed_description = 0x7f120460;
  public static int rugby_missed_drop_goal_title = 0x7f120461;
  public static int rugby_missed_penalty_title = 0x7f120462;
  public static int rugby_missed_tackles = 0x7f120463;
  public static int rugby_no_info_available_current_match = 0x7f120464;
  public static int rugby_no_info_available_match = 0x7f120465;
  public static int rugby_offload = 0x7f120466;
  public static int rugby_offloads = 0x7f120467;
  public static int rugby_pa_label_table = 0x7f120468;
  public static int rugby_pa_table = 0x7f120469;
  public static int rugby_passes = 0x7f12046a;
  public static int rugby_pe_label_table = 0x7f12046b;
  public static int rugby_pe_table = 0x7f12046c;
  public static int rugby_penalties_conceded = 0x7f12046d;
  public static int rugby_penalty_goals = 0x7f12046e;
  public static int rugby_penalty_shootout = 0x7f12046f;
  public static int rugby_penalty_title = 0x7f120470;
  public static int rugby_penalty_try = 0x7f120471;
  public static int rugby_penalty_try_title = 0x7f120472;
  public static int rugby_pf_label_table = 0x7f120473;
  public static int rugby_pf_table = 0x7f120474;
  public static int rugby_pg_label_table = 0x7f120475;
  public static int rugby_pg_table = 0x7f120476;
  public static int rugby_pitch_view = 0x7f120477;
  public static int rugby_pj_label_table = 0x7f120478;
  public static int rugby_pj_table = 0x7f120479;
  public static int rugby_player_stats = 0x7f12047a;
  public static int rugby_points = 0x7f12047b;
  public static int rugby_pp_label_table = 0x7f12047c;
  public static int rugby_pp_table = 0x7f12047d;
  public static int rugby_pts_label_table = 0x7f12047e;
  public static int rugby_pts_table = 0x7f12047f;
  public static int rugby_recent_meetings = 0x7f120480;
  public static int rugby_red_card = 0x7f120481;
  public static int rugby_ruck = 0x7f120482;
  public static int rugby_rucks_success_percent = 0x7f120483;
  public static int rugby_rucks_won = 0x7f120484;
  public static int rugby_scrums = 0x7f120485;
  public static int rugby_scrums_success_percent = 0x7f120486;
  public static int rugby_scrums_won = 0x7f120487;
  public static int rugby_season_stats = 0x7f120488;
  public static int rugby_second_extra_time_begins = 0x7f120489;
  public static int rugby_second_half_ends = 0x7f12048a;
  public static int rugby_second_period_extra_time_half_ends = 0x7f12048b;
  public static int rugby_set_piece = 0x7f12048c;
  public static int rugby_set_pieces_won = 0x7f12048d;
  public static int rugby_substitutes = 0x7f12048e;
  public static int rugby_substitution = 0x7f12048f;
  public static int rugby_successful_tackles_made = 0x7f120490;
  public static int rugby_ta_label_table = 0x7f120491;
  public static int rugby_ta_table = 0x7f120492;
  public static int rugby_tackles = 0x7f120493;
  public static int rugby_tackles_made = 0x7f120494;
  public static int rugby_tackles_missed = 0x7f120495;
  public static int rugby_tackles_success_percent = 0x7f120496;
  public static int rugby_team_stats = 0x7f120497;
  public static int rugby_team_trend = 0x7f120498;
  public static int rugby_territory = 0x7f120499;
  public static int rugby_tf_label_table = 0x7f12049a;
  public static int rugby_tf_table = 0x7f12049b;
  public static int rugby_top_stats = 0x7f12049c;
  public static int rugby_total_lineouts = 0x7f12049d;
  public static int rugby_tries = 0x7f12049e;
  public static int rugby_try_title = 0x7f12049f;
  public static int rugby_turnovers_conceded = 0x7f1204a0;
  public static int rugby_turnovers_won = 0x7f1204a1;
  public static int rugby_yellow_card = 0x7f1204a2;
  /**
   * save_changes is 0x7f1204aa, which differs from dp_save_changes at 0x7f120161 despite the
   * shared suffix.
   */
  public static int save_changes = 0x7f1204aa;
  public static int save_favourite_player_error = 0x7f1204ab;
  public static int save_favourite_team_error = 0x7f1204ac;
  public static int save_interests_error = 0x7f1204ad;
  public static int saves = 0x7f1204ae;
  public static int scoreboard_dynamics = 0x7f1204af;
  public static int search = 0x7f1204b0;
  /**
   * The search_category_ fields fill 0x7f1204b1–0x7f1204b5. search_min_characters_error then
   * follows at 0x7f1204b7, skipping 0x7f1204b6.
   */
  public static int search_category_all = 0x7f1204b1;
  public static int search_category_galleries = 0x7f1204b2;
  public static int search_category_news = 0x7f1204b3;
  public static int search_category_players = 0x7f1204b4;
  public static int search_category_videos = 0x7f1204b5;
  public static int search_min_characters_error = 0x7f1204b7;
  public static int search_not_results = 0x7f1204b8;
  public static int search_player = 0x7f1204b9;
  public static int search_result = 0x7f1204ba;
  public static int search_results = 0x7f1204bb;
  public static int search_team = 0x7f1204bc;
  public static int search_validator_empty = 0x7f1204bd;
  public static int search_validator_short = 0x7f1204be;
  public static int season_stats = 0x7f1204c2;
  /**
   * The field is named seasson_leaders. It is separate from season_stats just above it, at
   * 0x7f1204c3 against 0x7f1204c2.
   */
  public static int seasson_leaders = 0x7f1204c3;
  public static int second_time_match = 0x7f1204c4;
  public static int second_yellow = 0x7f1204c5;
  public static int see_all = 0x7f1204c6;
  public static int see_more = 0x7f1204c7;
  public static int select_a_date = 0x7f1204c8;
  public static int select_one_player = 0x7f1204c9;
  public static int select_one_team = 0x7f1204ca;
  public static int select_team_first = 0x7f1204cb;
  public static int select_two_players_to_compare = 0x7f1204cc;
  public static int select_two_teams_to_compare = 0x7f1204cd;
  public static int send_button = 0x7f1204cf;
  public static int services = 0x7f1204d1;
  public static int shooting = 0x7f1204d6;
  public static int short_day = 0x7f1204d7;
  public static int short_hour = 0x7f1204d8;
  public static int short_ko = 0x7f1204d9;
  public static int short_minute = 0x7f1204da;
  public static int short_ok = 0x7f1204db;
  public static int short_passes = 0x7f1204dc;
  public static int short_second = 0x7f1204dd;
  public static int shot_accuracy = 0x7f1204de;
  public static int shot_on_target_percentage = 0x7f1204df;
  public static int shots = 0x7f1204e0;
  public static int shots_on_goal = 0x7f1204e1;
  public static int shots_on_target = 0x7f1204e2;
  public static int shots_per_match = 0x7f1204e3;
  public static int shots_target = 0x7f1204e4;
  public static int show_full_table = 0x7f1204e5;
  public static int skip = 0x7f1204e8;
  public static int soccer_goal = 0x7f1204ea;
  public static int special_events = 0x7f1204eb;
  public static int sponsored = 0x7f1204ec;
  public static int starter_matches = 0x7f1204ed;
  public static int stats = 0x7f1204ee;
  public static int stats_interest = 0x7f1204ef;
  /**
   * substitute at 0x7f120505 follows stats_interest at 0x7f1204ef, a jump of 22 (0x16).
   * substitutes at 0x7f120506 and rugby_substitutes are further separate ids.
   */
  public static int substitute = 0x7f120505;
  public static int substitutes = 0x7f120506;
  public static int subtext_reactions = 0x7f120507;
  public static int success = 0x7f120508;
  public static int success_prediction_subtitle = 0x7f120509;
  public static int success_prediction_text = 0x7f12050a;
  public static int success_prediction_title = 0x7f12050b;
  public static int successful = 0x7f12050c;
  public static int summary = 0x7f12050d;
  public static int surname = 0x7f12050e;
  public static int surname_validator_empty = 0x7f12050f;
  public static int surname_validator_short = 0x7f120510;
  public static int tackles = 0x7f120513;
  public static int tackles_blocking = 0x7f120514;
  public static int tackles_successful = 0x7f120515;
  public static int tackles_won = 0x7f120516;
  public static int team = 0x7f120517;
  /**
   * team_VS_Competition and team_vs_Competition differ only in case. Java treats them as two
   * fields, 0x7f120518 and 0x7f12051d. The uppercase one sorts first because 'V' is lower than 'a'
   * in ASCII, which places team_and_staff between them.
   */
  public static int team_VS_Competition = 0x7f120518;
  public static int team_and_staff = 0x7f120519;
  public static int team_play = 0x7f12051b;
  public static int team_vs_Competition = 0x7f12051d;
  public static int teams = 0x7f12051e;
  public static int text_content_dialog = 0x7f120521;
  public static int text_error_players = 0x7f120522;
  public static int text_error_teams = 0x7f120523;
  public static int text_more_reactions = 0x7f120524;
  public static int text_reactions = 0x7f120525;
  /**
   * text_validator_empty, text_validator_long and text_validator_short occupy
   * 0x7f120526–0x7f120528. This is the only validator set here with a _long entry.
   */
  public static int text_validator_empty = 0x7f120526;
  public static int text_validator_long = 0x7f120527;
  public static int text_validator_short = 0x7f120528;
  public static int throw_ins = 0x7f120529;
  public static int title_dialog = 0x7f12052a;
  public static int title_error_players = 0x7f12052b;
  public static int title_error_teams = 0x7f12052c;
  public static int title_reactions = 0x7f12052d;
  public static int to_be_determined = 0x7f12052e;
  public static int to_the_hole = 0x7f12052f;
  public static int top_assists = 0x7f120532;
  public static int top_scorers = 0x7f120533;
  public static int total = 0x7f120534;
  public static int total_backwards = 0x7f120535;
  public static int total_dribbles = 0x7f120536;
  public static int total_duels = 0x7f120537;
  public static int total_forward = 0x7f120538;
  public static int total_left_side = 0x7f120539;
  public static int total_matches_played = 0x7f12053a;
  public static int total_passes = 0x7f12053b;
  public static int total_passes_completed = 0x7f12053c;
  public static int total_right_side = 0x7f12053d;
  public static int total_saves = 0x7f12053e;
  public static int total_shots = 0x7f12053f;
  public static int total_tackles = 0x7f120540;
  public static int total_victories = 0x7f120541;
  public static int try_again = 0x7f120542;
  public static int twitter = 0x7f120543;
  public static int unexpected_module = 0x7f120544;
  public static int unsuccessful = 0x7f120545;
  public static int up_configuration = 0x7f120546;
  public static int up_purchases = 0x7f120547;
  public static int victory_streak = 0x7f12054a;
  public static int video_highlights = 0x7f12054b;
  public static int videos = 0x7f12054c;
  public static int videos_interest = 0x7f12054d;
  public static int view_full_list = 0x7f12054e;
  public static int vip_boxes = 0x7f12054f;
  public static int vip_services = 0x7f120550;
  public static int vote_mom = 0x7f120551;
  public static int vote_mom_text = 0x7f120552;
  public static int vote_rating = 0x7f120553;
  public static int vote_rating_text = 0x7f120554;
  public static int weight = 0x7f120558;
  public static int welcome = 0x7f120559;
  /**
   * welcomeClub is camel-cased, unlike almost every other field. It follows welcome (0x7f120559)
   * at 0x7f12055a because a longer name with the same start sorts after the shorter one.
   */
  public static int welcomeClub = 0x7f12055a;
  public static int won_games_legend = 0x7f12055c;
  public static int wrong_password = 0x7f12055d;
  public static int yellow_cards = 0x7f12055e;
  /**
   * Highest value in the class, 0x7f12055f, which is 2131886080 + 0x55f (1375) = 2131887455 in
   * decimal. All values here lie between 0x7f120000 and this one. Their top byte stays below 0x80,
   * so every id is a positive int.
   */
  public static int yes = 0x7f12055f;

  /**
   * Private and empty, so no code outside this class can create an instance. The class is used
   * only through its static fields.
   */
  private R$string() {}
}
