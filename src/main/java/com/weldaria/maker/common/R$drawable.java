/*
 * Maps each drawable name to a fixed int identifier that Android resource calls such as
 * Resources.getDrawable or ImageView.setImageResource accept, so callers pick an image by writing
 * R$drawable.some_name instead of a raw number. The class holds only public static int fields and
 * a private constructor, so there is no behavior, no call order and no state beyond these values.
 * Most names form families of five fields that differ only in a style suffix; the rest are single
 * fields without one. In the shown declarations, every value is distinct and the values strictly
 * increase in the order the names are declared.
 */
package com.weldaria.maker.common;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated and is used purely through its static fields. The fields are not final, so they are
 * not compile-time constants: the Java compiler reads them at run time instead of inlining them,
 * and they cannot be used as case labels in a switch statement. Callers that branch on an
 * identifier have to use if/else comparisons instead. Renaming or removing a field breaks every
 * caller that names it at compile time.
 */
public final class R$drawable {
  /**
   * First member of the account family, which fills 0x7f08007b through 0x7f08007f with no gap. The
   * suffix pattern repeats across the class: default appears only with _line, while geometric and
   * organic each appear with both _line and _solid, giving five names per family. As a worked
   * number, 0x7f08007b is 2131230843 in decimal, which is the form an identifier takes when it is
   * printed with a plain int format.
   */
  public static int account_default_line = 0x7f08007b;

  public static int account_geometric_line = 0x7f08007c;

  public static int account_geometric_solid = 0x7f08007d;

  public static int account_organic_line = 0x7f08007e;

  public static int account_organic_solid = 0x7f08007f;

  /**
   * The add_reaction family takes 0x7f080080 through 0x7f080084, which directly follows account's
   * last value 0x7f08007f, so these two families together form ten consecutive identifiers.
   */
  public static int add_reaction_default_line = 0x7f080080;

  public static int add_reaction_geometric_line = 0x7f080081;

  public static int add_reaction_geometric_solid = 0x7f080082;

  public static int add_reaction_organic_line = 0x7f080083;

  public static int add_reaction_organic_solid = 0x7f080084;

  /**
   * A single field with no style suffix, so no variant selection applies to it. Its value
   * 0x7f08008b does not continue from add_reaction_organic_solid at 0x7f080084, so adjacency in
   * the source does not guarantee adjacent numbers.
   */
  public static int all_reactions = 0x7f08008b;

  /**
   * archive_default_line through archive_organic_solid hold 0x7f08009a to 0x7f08009e. As in the
   * other families, the five fields appear in the order default_line, geometric_line,
   * geometric_solid, organic_line, organic_solid, which is plain alphabetical order of those
   * suffixes.
   */
  public static int archive_default_line = 0x7f08009a;

  public static int archive_geometric_line = 0x7f08009b;

  public static int archive_geometric_solid = 0x7f08009c;

  public static int archive_organic_line = 0x7f08009d;

  public static int archive_organic_solid = 0x7f08009e;

  /**
   * Starts seven arrow families (arrow_down, arrow_drop_down, arrow_drop_right, arrow_drop_up,
   * arrow_left, arrow_right, arrow_up) that take the 35 consecutive values 0x7f08009f through
   * 0x7f0800c1. Worked check: 0xc1 minus 0x9f is 34, plus one gives 35, which is seven families of
   * five.
   */
  public static int arrow_down_default_line = 0x7f08009f;

  public static int arrow_down_geometric_line = 0x7f0800a0;

  public static int arrow_down_geometric_solid = 0x7f0800a1;

  public static int arrow_down_organic_line = 0x7f0800a2;

  public static int arrow_down_organic_solid = 0x7f0800a3;

  /**
   * arrow_drop_down sorts after arrow_down because the character d in drop comes after o in down;
   * this yields 0x7f0800a4 for its first variant, one past arrow_down_organic_solid at 0x7f0800a3.
   */
  public static int arrow_drop_down_default_line = 0x7f0800a4;

  public static int arrow_drop_down_geometric_line = 0x7f0800a5;

  public static int arrow_drop_down_geometric_solid = 0x7f0800a6;

  public static int arrow_drop_down_organic_line = 0x7f0800a7;

  public static int arrow_drop_down_organic_solid = 0x7f0800a8;

  public static int arrow_drop_right_default_line = 0x7f0800a9;

  public static int arrow_drop_right_geometric_line = 0x7f0800aa;

  public static int arrow_drop_right_geometric_solid = 0x7f0800ab;

  public static int arrow_drop_right_organic_line = 0x7f0800ac;

  public static int arrow_drop_right_organic_solid = 0x7f0800ad;

  public static int arrow_drop_up_default_line = 0x7f0800ae;

  public static int arrow_drop_up_geometric_line = 0x7f0800af;

  public static int arrow_drop_up_geometric_solid = 0x7f0800b0;

  public static int arrow_drop_up_organic_line = 0x7f0800b1;

  public static int arrow_drop_up_organic_solid = 0x7f0800b2;

  public static int arrow_left_default_line = 0x7f0800b3;

  public static int arrow_left_geometric_line = 0x7f0800b4;

  public static int arrow_left_geometric_solid = 0x7f0800b5;

  public static int arrow_left_organic_line = 0x7f0800b6;

  public static int arrow_left_organic_solid = 0x7f0800b7;

  public static int arrow_right_default_line = 0x7f0800b8;

  public static int arrow_right_geometric_line = 0x7f0800b9;

  public static int arrow_right_geometric_solid = 0x7f0800ba;

  public static int arrow_right_organic_line = 0x7f0800bb;

  public static int arrow_right_organic_solid = 0x7f0800bc;

  public static int arrow_up_default_line = 0x7f0800bd;

  public static int arrow_up_geometric_line = 0x7f0800be;

  public static int arrow_up_geometric_solid = 0x7f0800bf;

  public static int arrow_up_organic_line = 0x7f0800c0;

  public static int arrow_up_organic_solid = 0x7f0800c1;

  /**
   * Single field with value 0x7f0800c2, directly after arrow_up_organic_solid at 0x7f0800c1; there
   * is only one name here, so there are no style variants to choose among.
   */
  public static int audio_frame = 0x7f0800c2;

  /**
   * Single field, value 0x7f0800c3; like audio_frame it has no _line or _solid sibling.
   */
  public static int avatar = 0x7f0800c3;

  /**
   * The award family runs 0x7f0800c6 to 0x7f0800ca, three above avatar's 0x7f0800c3, so
   * consecutive declarations need not have consecutive values.
   */
  public static int award_default_line = 0x7f0800c6;

  public static int award_geometric_line = 0x7f0800c7;

  public static int award_geometric_solid = 0x7f0800c8;

  public static int award_organic_line = 0x7f0800c9;

  public static int award_organic_solid = 0x7f0800ca;

  public static int bell_default_line = 0x7f0800d5;

  public static int bell_geometric_line = 0x7f0800d6;

  public static int bell_geometric_solid = 0x7f0800d7;

  public static int bell_organic_line = 0x7f0800d8;

  public static int bell_organic_solid = 0x7f0800d9;

  /**
   * Single field whose name has no style suffix; value 0x7f0800da, immediately after
   * bell_organic_solid at 0x7f0800d9.
   */
  public static int bg_1_1 = 0x7f0800da;

  /**
   * The book family starts at 0x7f0800f9, well above bg_1_1's 0x7f0800da, and the box family
   * continues directly from book's last value 0x7f0800fd with 0x7f0800fe.
   */
  public static int book_default_line = 0x7f0800f9;

  public static int book_geometric_line = 0x7f0800fa;

  public static int book_geometric_solid = 0x7f0800fb;

  public static int book_organic_line = 0x7f0800fc;

  public static int book_organic_solid = 0x7f0800fd;

  public static int box_default_line = 0x7f0800fe;

  public static int box_geometric_line = 0x7f0800ff;

  public static int box_geometric_solid = 0x7f080100;

  public static int box_organic_line = 0x7f080101;

  public static int box_organic_solid = 0x7f080102;

  public static int briefcase_default_line = 0x7f080103;

  public static int briefcase_geometric_line = 0x7f080104;

  public static int briefcase_geometric_solid = 0x7f080105;

  public static int briefcase_organic_line = 0x7f080106;

  public static int briefcase_organic_solid = 0x7f080107;

  /**
   * calendar holds 0x7f080110 through 0x7f080114, and the single field captain takes 0x7f080115
   * between it and the cast family.
   */
  public static int calendar_default_line = 0x7f080110;

  public static int calendar_geometric_line = 0x7f080111;

  public static int calendar_geometric_solid = 0x7f080112;

  public static int calendar_organic_line = 0x7f080113;

  public static int calendar_organic_solid = 0x7f080114;

  /**
   * Single field with no variants; value 0x7f080115.
   */
  public static int captain = 0x7f080115;

  public static int cast_default_line = 0x7f080116;

  public static int cast_geometric_line = 0x7f080117;

  public static int cast_geometric_solid = 0x7f080118;

  public static int cast_organic_line = 0x7f080119;

  public static int cast_organic_solid = 0x7f08011a;

  public static int celebration_default_line = 0x7f08011b;

  public static int celebration_geometric_line = 0x7f08011c;

  public static int celebration_geometric_solid = 0x7f08011d;

  public static int celebration_organic_line = 0x7f08011e;

  public static int celebration_organic_solid = 0x7f08011f;

  /**
   * One of the suffix-free fields whose names end in _reaction; it holds 0x7f080120 and
   * champions_reaction holds the next value 0x7f080121.
   */
  public static int celebration_reaction = 0x7f080120;

  public static int champions_reaction = 0x7f080121;

  /**
   * check_box sorts before check_default_line because b precedes d after the shared check_ prefix;
   * hence the check_box family takes 0x7f080124 to 0x7f080128 and the check family follows at
   * 0x7f080129.
   */
  public static int check_box_default_line = 0x7f080124;

  public static int check_box_geometric_line = 0x7f080125;

  public static int check_box_geometric_solid = 0x7f080126;

  public static int check_box_organic_line = 0x7f080127;

  public static int check_box_organic_solid = 0x7f080128;

  /**
   * The check family fills 0x7f080129 through 0x7f08012d; its names are a prefix of check_box's
   * only up to check_, so a lookup by prefix check_ matches both families.
   */
  public static int check_default_line = 0x7f080129;

  public static int check_geometric_line = 0x7f08012a;

  public static int check_geometric_solid = 0x7f08012b;

  public static int check_organic_line = 0x7f08012c;

  public static int check_organic_solid = 0x7f08012d;

  /**
   * Opens four chevron families (down, left, right, up) that cover the 20 consecutive values
   * 0x7f080132 through 0x7f080145, five per family.
   */
  public static int chevron_down_default_line = 0x7f080132;

  public static int chevron_down_geometric_line = 0x7f080133;

  public static int chevron_down_geometric_solid = 0x7f080134;

  public static int chevron_down_organic_line = 0x7f080135;

  public static int chevron_down_organic_solid = 0x7f080136;

  public static int chevron_left_default_line = 0x7f080137;

  public static int chevron_left_geometric_line = 0x7f080138;

  public static int chevron_left_geometric_solid = 0x7f080139;

  public static int chevron_left_organic_line = 0x7f08013a;

  public static int chevron_left_organic_solid = 0x7f08013b;

  public static int chevron_right_default_line = 0x7f08013c;

  public static int chevron_right_geometric_line = 0x7f08013d;

  public static int chevron_right_geometric_solid = 0x7f08013e;

  public static int chevron_right_organic_line = 0x7f08013f;

  public static int chevron_right_organic_solid = 0x7f080140;

  public static int chevron_up_default_line = 0x7f080141;

  public static int chevron_up_geometric_line = 0x7f080142;

  public static int chevron_up_geometric_solid = 0x7f080143;

  public static int chevron_up_organic_line = 0x7f080144;

  public static int chevron_up_organic_solid = 0x7f080145;

  /**
   * chevrons_ sorts after all chevron_ names because the underscore character has a lower code
   * than s; that is why chevrons_left_default_line, 0x7f080146, follows chevron_up_organic_solid,
   * 0x7f080145.
   */
  public static int chevrons_left_default_line = 0x7f080146;

  public static int chevrons_left_geometric_line = 0x7f080147;

  public static int chevrons_left_geometric_solid = 0x7f080148;

  public static int chevrons_left_organic_line = 0x7f080149;

  public static int chevrons_left_organic_solid = 0x7f08014a;

  public static int chevrons_right_default_line = 0x7f08014b;

  public static int chevrons_right_geometric_line = 0x7f08014c;

  public static int chevrons_right_geometric_solid = 0x7f08014d;

  public static int chevrons_right_organic_line = 0x7f08014e;

  public static int chevrons_right_organic_solid = 0x7f08014f;

  public static int clock_default_line = 0x7f080150;

  public static int clock_geometric_line = 0x7f080151;

  public static int clock_geometric_solid = 0x7f080152;

  public static int clock_organic_line = 0x7f080153;

  public static int clock_organic_solid = 0x7f080154;

  public static int close_default_line = 0x7f080155;

  public static int close_geometric_line = 0x7f080156;

  public static int close_geometric_solid = 0x7f080157;

  public static int close_organic_line = 0x7f080158;

  public static int close_organic_solid = 0x7f080159;

  /**
   * columns holds 0x7f08015b through 0x7f08015f, one value past close_organic_solid at 0x7f080159,
   * so even neighbouring families can be separated by a skipped number.
   */
  public static int columns_default_line = 0x7f08015b;

  public static int columns_geometric_line = 0x7f08015c;

  public static int columns_geometric_solid = 0x7f08015d;

  public static int columns_organic_line = 0x7f08015e;

  public static int columns_organic_solid = 0x7f08015f;

  /**
   * compass, competition, conversion, copy and corner form five back-to-back families from
   * 0x7f080173 to 0x7f08018b, 25 values in all.
   */
  public static int compass_default_line = 0x7f080173;

  public static int compass_geometric_line = 0x7f080174;

  public static int compass_geometric_solid = 0x7f080175;

  public static int compass_organic_line = 0x7f080176;

  public static int compass_organic_solid = 0x7f080177;

  public static int competition_default_line = 0x7f080178;

  public static int competition_geometric_line = 0x7f080179;

  public static int competition_geometric_solid = 0x7f08017a;

  public static int competition_organic_line = 0x7f08017b;

  public static int competition_organic_solid = 0x7f08017c;

  public static int conversion_default_line = 0x7f08017d;

  public static int conversion_geometric_line = 0x7f08017e;

  public static int conversion_geometric_solid = 0x7f08017f;

  public static int conversion_organic_line = 0x7f080180;

  public static int conversion_organic_solid = 0x7f080181;

  public static int copy_default_line = 0x7f080182;

  public static int copy_geometric_line = 0x7f080183;

  public static int copy_geometric_solid = 0x7f080184;

  public static int copy_organic_line = 0x7f080185;

  public static int copy_organic_solid = 0x7f080186;

  public static int corner_default_line = 0x7f080187;

  public static int corner_geometric_line = 0x7f080188;

  public static int corner_geometric_solid = 0x7f080189;

  public static int corner_organic_line = 0x7f08018a;

  public static int corner_organic_solid = 0x7f08018b;

  /**
   * credit_card starts at 0x7f08018d, two past corner_organic_solid at 0x7f08018b.
   */
  public static int credit_card_default_line = 0x7f08018d;

  public static int credit_card_geometric_line = 0x7f08018e;

  public static int credit_card_geometric_solid = 0x7f08018f;

  public static int credit_card_organic_line = 0x7f080190;

  public static int credit_card_organic_solid = 0x7f080191;

  public static int crown_default_line = 0x7f080192;

  public static int crown_geometric_line = 0x7f080193;

  public static int crown_geometric_solid = 0x7f080194;

  public static int crown_organic_line = 0x7f080195;

  public static int crown_organic_solid = 0x7f080196;

  public static int delete_default_line = 0x7f080199;

  public static int delete_geometric_line = 0x7f08019a;

  public static int delete_geometric_solid = 0x7f08019b;

  public static int delete_organic_line = 0x7f08019c;

  public static int delete_organic_solid = 0x7f08019d;

  public static int digg_default_line = 0x7f0801a4;

  public static int digg_geometric_line = 0x7f0801a5;

  public static int digg_geometric_solid = 0x7f0801a6;

  public static int digg_organic_line = 0x7f0801a7;

  public static int digg_organic_solid = 0x7f0801a8;

  public static int dots_menu_default_line = 0x7f0801a9;

  public static int dots_menu_geometric_line = 0x7f0801aa;

  public static int dots_menu_geometric_solid = 0x7f0801ab;

  public static int dots_menu_organic_line = 0x7f0801ac;

  public static int dots_menu_organic_solid = 0x7f0801ad;

  /**
   * Single field, value 0x7f0801ae, lying between dots_menu_organic_solid at 0x7f0801ad and
   * download_default_line at 0x7f0801af.
   */
  public static int double_card = 0x7f0801ae;

  public static int download_default_line = 0x7f0801af;

  public static int download_geometric_line = 0x7f0801b0;

  public static int download_geometric_solid = 0x7f0801b1;

  public static int download_organic_line = 0x7f0801b2;

  public static int download_organic_solid = 0x7f0801b3;

  public static int drop_goal_default_line = 0x7f0801b4;

  public static int drop_goal_geometric_line = 0x7f0801b5;

  public static int drop_goal_geometric_solid = 0x7f0801b6;

  public static int drop_goal_organic_line = 0x7f0801b7;

  public static int drop_goal_organic_solid = 0x7f0801b8;

  public static int edit_default_line = 0x7f0801bb;

  public static int edit_geometric_line = 0x7f0801bc;

  public static int edit_geometric_solid = 0x7f0801bd;

  public static int edit_organic_line = 0x7f0801be;

  public static int edit_organic_solid = 0x7f0801bf;

  /**
   * Single field with value 0x7f0801c0, the next number after edit_organic_solid at 0x7f0801bf;
   * the name is used as it stands and carries no variant suffix.
   */
  public static int empty = 0x7f0801c0;

  /**
   * The eye_visibility family is split: its default_line, geometric_line and geometric_solid
   * fields hold 0x7f080210 to 0x7f080212, while its organic fields hold 0x7f080218 and 0x7f080219.
   * The five eye_visibility_off fields sit in between because off sorts before organic (f before
   * r).
   */
  public static int eye_visibility_default_line = 0x7f080210;

  public static int eye_visibility_geometric_line = 0x7f080211;

  public static int eye_visibility_geometric_solid = 0x7f080212;

  /**
   * eye_visibility_off is its own five-field family at 0x7f080213 through 0x7f080217, even though
   * its names share the eye_visibility_ prefix with the surrounding family.
   */
  public static int eye_visibility_off_default_line = 0x7f080213;

  public static int eye_visibility_off_geometric_line = 0x7f080214;

  public static int eye_visibility_off_geometric_solid = 0x7f080215;

  public static int eye_visibility_off_organic_line = 0x7f080216;

  public static int eye_visibility_off_organic_solid = 0x7f080217;

  /**
   * Resumes the eye_visibility family after the off fields; its value 0x7f080218 is six above
   * eye_visibility_geometric_solid's 0x7f080212, not one.
   */
  public static int eye_visibility_organic_line = 0x7f080218;

  public static int eye_visibility_organic_solid = 0x7f080219;

  public static int facebook_default_line = 0x7f08021a;

  public static int facebook_geometric_line = 0x7f08021b;

  public static int facebook_geometric_solid = 0x7f08021c;

  public static int facebook_organic_line = 0x7f08021d;

  public static int facebook_organic_solid = 0x7f08021e;

  public static int file_default_line = 0x7f080222;

  public static int file_geometric_line = 0x7f080223;

  public static int file_geometric_solid = 0x7f080224;

  public static int file_organic_line = 0x7f080225;

  public static int file_organic_solid = 0x7f080226;

  public static int file_text_default_line = 0x7f080227;

  public static int file_text_geometric_line = 0x7f080228;

  public static int file_text_geometric_solid = 0x7f080229;

  public static int file_text_organic_line = 0x7f08022a;

  public static int file_text_organic_solid = 0x7f08022b;

  public static int filter_default_line = 0x7f08022c;

  public static int filter_geometric_line = 0x7f08022d;

  public static int filter_geometric_solid = 0x7f08022e;

  public static int filter_organic_line = 0x7f08022f;

  public static int filter_organic_solid = 0x7f080230;

  public static int flag_default_line = 0x7f080231;

  public static int flag_geometric_line = 0x7f080232;

  public static int flag_geometric_solid = 0x7f080233;

  public static int flag_organic_line = 0x7f080234;

  public static int flag_organic_solid = 0x7f080235;

  public static int flickr_default_line = 0x7f080236;

  public static int flickr_geometric_line = 0x7f080237;

  public static int flickr_geometric_solid = 0x7f080238;

  public static int flickr_organic_line = 0x7f080239;

  public static int flickr_organic_solid = 0x7f08023a;

  public static int game_default_line = 0x7f08023b;

  public static int game_geometric_line = 0x7f08023c;

  public static int game_geometric_solid = 0x7f08023d;

  public static int game_organic_line = 0x7f08023e;

  public static int game_organic_solid = 0x7f08023f;

  public static int gift_default_line = 0x7f080240;

  public static int gift_geometric_line = 0x7f080241;

  public static int gift_geometric_solid = 0x7f080242;

  public static int gift_organic_line = 0x7f080243;

  public static int gift_organic_solid = 0x7f080244;

  public static int globe_default_line = 0x7f080245;

  public static int globe_geometric_line = 0x7f080246;

  public static int globe_geometric_solid = 0x7f080247;

  public static int globe_organic_line = 0x7f080248;

  public static int globe_organic_solid = 0x7f080249;

  /**
   * The two gradient_horizontal_lines fields are single, suffix-free names at 0x7f08024c and
   * 0x7f08024d; the longer name sorts after the shorter because it extends it.
   */
  public static int gradient_horizontal_lines = 0x7f08024c;

  public static int gradient_horizontal_lines_and_focus = 0x7f08024d;

  public static int grid_default_line = 0x7f08024e;

  public static int grid_geometric_line = 0x7f08024f;

  public static int grid_geometric_solid = 0x7f080250;

  public static int grid_organic_line = 0x7f080251;

  public static int grid_organic_solid = 0x7f080252;

  public static int heart_default_line = 0x7f080257;

  public static int heart_geometric_line = 0x7f080258;

  public static int heart_geometric_solid = 0x7f080259;

  public static int heart_organic_line = 0x7f08025a;

  public static int heart_organic_solid = 0x7f08025b;

  public static int help_circle_default_line = 0x7f08025c;

  public static int help_circle_geometric_line = 0x7f08025d;

  public static int help_circle_geometric_solid = 0x7f08025e;

  public static int help_circle_organic_line = 0x7f08025f;

  public static int help_circle_organic_solid = 0x7f080260;

  public static int home_default_line = 0x7f080261;

  public static int home_geometric_line = 0x7f080262;

  public static int home_geometric_solid = 0x7f080263;

  public static int home_organic_line = 0x7f080264;

  public static int home_organic_solid = 0x7f080265;

  /**
   * Single field at 0x7f080295, the only name in the class starting with ic_; it is separate from
   * the stadium and rugby_stadium families further down.
   */
  public static int ic_stadium = 0x7f080295;

  public static int image_default_line = 0x7f08029a;

  public static int image_geometric_line = 0x7f08029b;

  public static int image_geometric_solid = 0x7f08029c;

  public static int image_organic_line = 0x7f08029d;

  public static int image_organic_solid = 0x7f08029e;

  public static int info_circle_default_line = 0x7f0802a0;

  public static int info_circle_geometric_line = 0x7f0802a1;

  public static int info_circle_geometric_solid = 0x7f0802a2;

  public static int info_circle_organic_line = 0x7f0802a3;

  public static int info_circle_organic_solid = 0x7f0802a4;

  public static int instagram_default_line = 0x7f0802a7;

  public static int instagram_geometric_line = 0x7f0802a8;

  public static int instagram_geometric_solid = 0x7f0802a9;

  public static int instagram_organic_line = 0x7f0802aa;

  public static int instagram_organic_solid = 0x7f0802ab;

  public static int layers_default_line = 0x7f0802ad;

  public static int layers_geometric_line = 0x7f0802ae;

  public static int layers_geometric_solid = 0x7f0802af;

  public static int layers_organic_line = 0x7f0802b0;

  public static int layers_organic_solid = 0x7f0802b1;

  public static int lineups_default_line = 0x7f0802b2;

  public static int lineups_geometric_line = 0x7f0802b3;

  public static int lineups_geometric_solid = 0x7f0802b4;

  public static int lineups_organic_line = 0x7f0802b5;

  public static int lineups_organic_solid = 0x7f0802b6;

  public static int link_default_line = 0x7f0802b7;

  public static int link_geometric_line = 0x7f0802b8;

  public static int link_geometric_solid = 0x7f0802b9;

  public static int link_organic_line = 0x7f0802ba;

  public static int link_organic_solid = 0x7f0802bb;

  public static int linkedin_default_line = 0x7f0802bc;

  public static int linkedin_geometric_line = 0x7f0802bd;

  public static int linkedin_geometric_solid = 0x7f0802be;

  public static int linkedin_organic_line = 0x7f0802bf;

  public static int linkedin_organic_solid = 0x7f0802c0;

  public static int list_default_line = 0x7f0802c1;

  public static int list_geometric_line = 0x7f0802c2;

  public static int list_geometric_solid = 0x7f0802c3;

  public static int list_organic_line = 0x7f0802c4;

  public static int list_organic_solid = 0x7f0802c5;

  public static int live_default_line = 0x7f0802c6;

  public static int live_geometric_line = 0x7f0802c7;

  public static int live_geometric_solid = 0x7f0802c8;

  public static int live_organic_line = 0x7f0802c9;

  public static int live_organic_solid = 0x7f0802ca;

  /**
   * Single field with value 0x7f0802d1; it is not part of a five-field family.
   */
  public static int loading = 0x7f0802d1;

  public static int lock_default_line = 0x7f0802d3;

  public static int lock_geometric_line = 0x7f0802d4;

  public static int lock_geometric_solid = 0x7f0802d5;

  public static int lock_organic_line = 0x7f0802d6;

  public static int lock_organic_solid = 0x7f0802d7;

  public static int logout_default_line = 0x7f0802d8;

  public static int logout_geometric_line = 0x7f0802d9;

  public static int logout_geometric_solid = 0x7f0802da;

  public static int logout_organic_line = 0x7f0802db;

  public static int logout_organic_solid = 0x7f0802dc;

  public static int mail_default_line = 0x7f0802e8;

  public static int mail_geometric_line = 0x7f0802e9;

  public static int mail_geometric_solid = 0x7f0802ea;

  public static int mail_organic_line = 0x7f0802eb;

  public static int mail_organic_solid = 0x7f0802ec;

  public static int map_pin_default_line = 0x7f0802ed;

  public static int map_pin_geometric_line = 0x7f0802ee;

  public static int map_pin_geometric_solid = 0x7f0802ef;

  public static int map_pin_organic_line = 0x7f0802f0;

  public static int map_pin_organic_solid = 0x7f0802f1;

  public static int medium_default_line = 0x7f080307;

  public static int medium_geometric_line = 0x7f080308;

  public static int medium_geometric_solid = 0x7f080309;

  public static int medium_organic_line = 0x7f08030a;

  public static int medium_organic_solid = 0x7f08030b;

  public static int menu_default_line = 0x7f08030c;

  public static int menu_geometric_line = 0x7f08030d;

  public static int menu_geometric_solid = 0x7f08030e;

  public static int menu_organic_line = 0x7f08030f;

  public static int menu_organic_solid = 0x7f080310;

  public static int message_default_line = 0x7f080311;

  public static int message_geometric_line = 0x7f080312;

  public static int message_geometric_solid = 0x7f080313;

  public static int message_organic_line = 0x7f080314;

  public static int message_organic_solid = 0x7f080315;

  public static int mic_default_line = 0x7f080316;

  public static int mic_geometric_line = 0x7f080317;

  public static int mic_geometric_solid = 0x7f080318;

  public static int mic_organic_line = 0x7f080319;

  public static int mic_organic_solid = 0x7f08031a;

  public static int microsoft_teams_default_line = 0x7f08031b;

  public static int microsoft_teams_geometric_line = 0x7f08031c;

  public static int microsoft_teams_geometric_solid = 0x7f08031d;

  public static int microsoft_teams_organic_line = 0x7f08031e;

  public static int microsoft_teams_organic_solid = 0x7f08031f;

  public static int minus_default_line = 0x7f080320;

  public static int minus_geometric_line = 0x7f080321;

  public static int minus_geometric_solid = 0x7f080322;

  public static int minus_organic_line = 0x7f080323;

  public static int minus_organic_solid = 0x7f080324;

  public static int missed_comment_default_line = 0x7f080325;

  public static int missed_comment_geometric_line = 0x7f080326;

  public static int missed_comment_geometric_solid = 0x7f080327;

  public static int missed_comment_organic_line = 0x7f080328;

  public static int missed_comment_organic_solid = 0x7f080329;

  public static int mix_default_line = 0x7f08032a;

  public static int mix_geometric_line = 0x7f08032b;

  public static int mix_geometric_solid = 0x7f08032c;

  public static int mix_organic_line = 0x7f08032d;

  public static int mix_organic_solid = 0x7f08032e;

  public static int monitor_default_line = 0x7f08032f;

  public static int monitor_geometric_line = 0x7f080330;

  public static int monitor_geometric_solid = 0x7f080331;

  public static int monitor_organic_line = 0x7f080332;

  public static int monitor_organic_solid = 0x7f080333;

  public static int news_default_line = 0x7f08035a;

  public static int news_geometric_line = 0x7f08035b;

  public static int news_geometric_solid = 0x7f08035c;

  public static int news_organic_line = 0x7f08035d;

  public static int news_organic_solid = 0x7f08035e;

  public static int none_default_line = 0x7f08035f;

  public static int none_geometric_line = 0x7f080360;

  public static int none_geometric_solid = 0x7f080361;

  public static int none_organic_line = 0x7f080362;

  public static int none_organic_solid = 0x7f080363;

  public static int number_list_default_line = 0x7f080371;

  public static int number_list_geometric_line = 0x7f080372;

  public static int number_list_geometric_solid = 0x7f080373;

  public static int number_list_organic_line = 0x7f080374;

  public static int number_list_organic_solid = 0x7f080375;

  /**
   * offline is a family whose values are not consecutive: default_line is 0x7f080376 but
   * geometric_line jumps to 0x7f080379, after which geometric_solid, organic_line and
   * organic_solid take 0x7f08037a to 0x7f08037c. Adding a fixed offset to a family's first value
   * therefore does not reliably give a sibling variant.
   */
  public static int offline_default_line = 0x7f080376;

  public static int offline_geometric_line = 0x7f080379;

  public static int offline_geometric_solid = 0x7f08037a;

  public static int offline_organic_line = 0x7f08037b;

  public static int offline_organic_solid = 0x7f08037c;

  public static int offside_default_line = 0x7f08037d;

  public static int offside_geometric_line = 0x7f08037e;

  public static int offside_geometric_solid = 0x7f08037f;

  public static int offside_organic_line = 0x7f080380;

  public static int offside_organic_solid = 0x7f080381;

  public static int open_in_new_default_line = 0x7f080382;

  public static int open_in_new_geometric_line = 0x7f080383;

  public static int open_in_new_geometric_solid = 0x7f080384;

  public static int open_in_new_organic_line = 0x7f080385;

  public static int open_in_new_organic_solid = 0x7f080386;

  /**
   * pause_circle sorts before pause_default_line because c precedes d, so pause_circle takes
   * 0x7f0803a0 to 0x7f0803a4 and pause follows at 0x7f0803a5 to 0x7f0803a9.
   */
  public static int pause_circle_default_line = 0x7f0803a0;

  public static int pause_circle_geometric_line = 0x7f0803a1;

  public static int pause_circle_geometric_solid = 0x7f0803a2;

  public static int pause_circle_organic_line = 0x7f0803a3;

  public static int pause_circle_organic_solid = 0x7f0803a4;

  public static int pause_default_line = 0x7f0803a5;

  public static int pause_geometric_line = 0x7f0803a6;

  public static int pause_geometric_solid = 0x7f0803a7;

  public static int pause_organic_line = 0x7f0803a8;

  public static int pause_organic_solid = 0x7f0803a9;

  public static int penalty_default_line = 0x7f0803aa;

  public static int penalty_geometric_line = 0x7f0803ab;

  public static int penalty_geometric_solid = 0x7f0803ac;

  public static int penalty_organic_line = 0x7f0803ad;

  public static int penalty_organic_solid = 0x7f0803ae;

  /**
   * Begins the penalty_try family at 0x7f0803af, directly after penalty_organic_solid at
   * 0x7f0803ae; the five values run through 0x7f0803b3.
   */
  public static int penalty_try_default = 0x7f0803af;

  public static int penalty_try_geometric_line = 0x7f0803b0;

  public static int penalty_try_geometric_solid = 0x7f0803b1;

  public static int penalty_try_organic_line = 0x7f0803b2;

  public static int penalty_try_organic_solid = 0x7f0803b3;

  public static int people_default_line = 0x7f0803b4;

  public static int people_geometric_line = 0x7f0803b5;

  public static int people_geometric_solid = 0x7f0803b6;

  public static int people_organic_line = 0x7f0803b7;

  public static int people_organic_solid = 0x7f0803b8;

  public static int person_default_line = 0x7f0803b9;

  public static int person_geometric_line = 0x7f0803ba;

  public static int person_geometric_solid = 0x7f0803bb;

  public static int person_organic_line = 0x7f0803bc;

  public static int person_organic_solid = 0x7f0803bd;

  public static int photo_gallery_default_line = 0x7f0803be;

  public static int photo_gallery_geometric_line = 0x7f0803bf;

  public static int photo_gallery_geometric_solid = 0x7f0803c0;

  public static int photo_gallery_organic_line = 0x7f0803c1;

  public static int photo_gallery_organic_solid = 0x7f0803c2;

  public static int pinterest_default_line = 0x7f0803c3;

  public static int pinterest_geometric_line = 0x7f0803c4;

  public static int pinterest_geometric_solid = 0x7f0803c5;

  public static int pinterest_organic_line = 0x7f0803c6;

  public static int pinterest_organic_solid = 0x7f0803c7;

  /**
   * Starts a run of 14 single placeholder fields holding the consecutive values 0x7f0803c8 to
   * 0x7f0803d5; none of them uses the _line or _solid suffixes.
   */
  public static int placeholder = 0x7f0803c8;

  public static int placeholder_login = 0x7f0803c9;

  public static int placeholder_login_sa = 0x7f0803ca;

  /**
   * Several placeholder names come in pairs that differ only by a dark or light ending (for
   * example match, shield); each is its own field, so choosing between them is left to the caller.
   */
  public static int placeholder_match_dark = 0x7f0803cb;

  public static int placeholder_match_light = 0x7f0803cc;

  public static int placeholder_mini = 0x7f0803cd;

  public static int placeholder_player_dark = 0x7f0803ce;

  public static int placeholder_player_ligth = 0x7f0803cf;

  public static int placeholder_player_white = 0x7f0803d0;

  public static int placeholder_rugby_player_dark = 0x7f0803d1;

  public static int placeholder_rugby_player_ligth = 0x7f0803d2;

  public static int placeholder_shield_dark = 0x7f0803d3;

  public static int placeholder_shield_light = 0x7f0803d4;

  public static int placeholder_vertical = 0x7f0803d5;

  /**
   * play_circle precedes play_default_line because c comes before d, giving play_circle 0x7f0803d6
   * to 0x7f0803da and play 0x7f0803db to 0x7f0803df.
   */
  public static int play_circle_default_line = 0x7f0803d6;

  public static int play_circle_geometric_line = 0x7f0803d7;

  public static int play_circle_geometric_solid = 0x7f0803d8;

  public static int play_circle_organic_line = 0x7f0803d9;

  public static int play_circle_organic_solid = 0x7f0803da;

  public static int play_default_line = 0x7f0803db;

  public static int play_geometric_line = 0x7f0803dc;

  public static int play_geometric_solid = 0x7f0803dd;

  public static int play_organic_line = 0x7f0803de;

  public static int play_organic_solid = 0x7f0803df;

  /**
   * The player_ names sort after every play_ name because the underscore's character code is lower
   * than e; so player_in_arrow_bg gets 0x7f0803e0, following play_organic_solid at 0x7f0803df.
   */
  public static int player_in_arrow_bg = 0x7f0803e0;

  public static int player_in_bg = 0x7f0803e1;

  /**
   * player_retired, player_retired_arrow_bg and player_retired_bg take 0x7f0803e2 to 0x7f0803e4;
   * the shorter name comes first because it is a prefix of the other two.
   */
  public static int player_retired = 0x7f0803e2;

  public static int player_retired_arrow_bg = 0x7f0803e3;

  public static int player_retired_bg = 0x7f0803e4;

  public static int plus_circle_default_line = 0x7f0803e6;

  public static int plus_circle_geometric_line = 0x7f0803e7;

  public static int plus_circle_geometric_solid = 0x7f0803e8;

  public static int plus_circle_organic_line = 0x7f0803e9;

  public static int plus_circle_organic_solid = 0x7f0803ea;

  /**
   * Single field at 0x7f0803ef, four past plus_circle_organic_solid at 0x7f0803ea.
   */
  public static int preview_error = 0x7f0803ef;

  public static int qq_default_line = 0x7f0803f7;

  public static int qq_geometric_line = 0x7f0803f8;

  public static int qq_geometric_solid = 0x7f0803f9;

  public static int qq_organic_line = 0x7f0803fa;

  public static int qq_organic_solid = 0x7f0803fb;

  public static int quora_default_line = 0x7f0803fd;

  public static int quora_geometric_line = 0x7f0803fe;

  public static int quora_geometric_solid = 0x7f0803ff;

  public static int quora_organic_line = 0x7f080400;

  public static int quora_organic_solid = 0x7f080401;

  public static int qzone_default_line = 0x7f080404;

  public static int qzone_geometric_line = 0x7f080405;

  public static int qzone_geometric_solid = 0x7f080406;

  public static int qzone_organic_line = 0x7f080407;

  public static int qzone_organic_solid = 0x7f080408;

  /**
   * Single suffix-free field at 0x7f080409; yellow_card near the end of the class is likewise a
   * single field.
   */
  public static int red_card = 0x7f080409;

  public static int reddit_default_line = 0x7f08040a;

  public static int reddit_geometric_line = 0x7f08040b;

  public static int reddit_geometric_solid = 0x7f08040c;

  public static int reddit_organic_line = 0x7f08040d;

  public static int reddit_organic_solid = 0x7f08040e;

  public static int refresh_default_line = 0x7f08040f;

  public static int refresh_geometric_line = 0x7f080410;

  public static int refresh_geometric_solid = 0x7f080411;

  public static int refresh_organic_line = 0x7f080412;

  public static int refresh_organic_solid = 0x7f080413;

  public static int renren_default_line = 0x7f080414;

  public static int renren_geometric_line = 0x7f080415;

  public static int renren_geometric_solid = 0x7f080416;

  public static int renren_organic_line = 0x7f080417;

  public static int renren_organic_solid = 0x7f080418;

  public static int rss_default_line = 0x7f08041b;

  public static int rss_geometric_line = 0x7f08041c;

  public static int rss_geometric_solid = 0x7f08041d;

  public static int rss_organic_line = 0x7f08041e;

  public static int rss_organic_solid = 0x7f08041f;

  /**
   * rugby_base_field (0x7f080420) and rugby_base_field_horizontal (0x7f080421) are single fields;
   * they sort before rugby_lineups because b precedes l.
   */
  public static int rugby_base_field = 0x7f080420;

  public static int rugby_base_field_horizontal = 0x7f080421;

  public static int rugby_lineups_default_line = 0x7f080422;

  public static int rugby_lineups_geometric_line = 0x7f080423;

  public static int rugby_lineups_geometric_solid = 0x7f080424;

  public static int rugby_lineups_organic_line = 0x7f080425;

  public static int rugby_lineups_organic_solid = 0x7f080426;

  /**
   * The two rugby_player_sample fields take 0x7f080427 and 0x7f080428; one sorts before two
   * because o precedes t.
   */
  public static int rugby_player_sample_one = 0x7f080427;

  public static int rugby_player_sample_two = 0x7f080428;

  /**
   * rugby_stadium is a single field (0x7f080429) distinct from the rugby_stadium_ family that
   * follows at 0x7f08042a to 0x7f08042e; the bare name sorts first because it is a prefix of the
   * others.
   */
  public static int rugby_stadium = 0x7f080429;

  public static int rugby_stadium_default_line = 0x7f08042a;

  public static int rugby_stadium_geometric_line = 0x7f08042b;

  public static int rugby_stadium_geometric_solid = 0x7f08042c;

  public static int rugby_stadium_organic_line = 0x7f08042d;

  public static int rugby_stadium_organic_solid = 0x7f08042e;

  /**
   * Single field at 0x7f08042f; surprise_reaction, celebration_reaction and champions_reaction are
   * the other suffix-free _reaction names.
   */
  public static int sadness_reaction = 0x7f08042f;

  public static int saved_comment_default_line = 0x7f080430;

  public static int saved_comment_geometric_line = 0x7f080431;

  public static int saved_comment_geometric_solid = 0x7f080432;

  public static int saved_comment_organic_line = 0x7f080433;

  public static int saved_comment_organic_solid = 0x7f080434;

  public static int search_default_line = 0x7f080435;

  public static int search_geometric_line = 0x7f080436;

  public static int search_geometric_solid = 0x7f080437;

  public static int search_organic_line = 0x7f080438;

  public static int search_organic_solid = 0x7f080439;

  public static int share_default_line = 0x7f08043b;

  public static int share_geometric_line = 0x7f08043c;

  public static int share_geometric_solid = 0x7f08043d;

  public static int share_organic_line = 0x7f08043e;

  public static int share_organic_solid = 0x7f08043f;

  public static int shield_default_line = 0x7f080440;

  public static int shield_geometric_line = 0x7f080441;

  public static int shield_geometric_solid = 0x7f080442;

  public static int shield_organic_line = 0x7f080443;

  public static int shield_organic_solid = 0x7f080444;

  public static int shopping_bag_default_line = 0x7f080445;

  public static int shopping_bag_geometric_line = 0x7f080446;

  public static int shopping_bag_geometric_solid = 0x7f080447;

  public static int shopping_bag_organic_line = 0x7f080448;

  public static int shopping_bag_organic_solid = 0x7f080449;

  public static int skype_default_line = 0x7f08044a;

  public static int skype_geometric_line = 0x7f08044b;

  public static int skype_geometric_solid = 0x7f08044c;

  public static int skype_organic_line = 0x7f08044d;

  public static int skype_organic_solid = 0x7f08044e;

  public static int smartphone_default_line = 0x7f080451;

  public static int smartphone_geometric_line = 0x7f080452;

  public static int smartphone_geometric_solid = 0x7f080453;

  public static int smartphone_organic_line = 0x7f080454;

  public static int smartphone_organic_solid = 0x7f080455;

  public static int smile_default_line = 0x7f080456;

  public static int smile_geometric_line = 0x7f080457;

  public static int smile_geometric_solid = 0x7f080458;

  public static int smile_organic_line = 0x7f080459;

  public static int smile_organic_solid = 0x7f08045a;

  public static int snapchat_default_line = 0x7f08045b;

  public static int snapchat_geometric_line = 0x7f08045c;

  public static int snapchat_geometric_solid = 0x7f08045d;

  public static int snapchat_organic_line = 0x7f08045e;

  public static int snapchat_organic_solid = 0x7f08045f;

  /**
   * soccer_ball_dark sorts before soccer_ball_default_line because dar precedes def, so the dark
   * family takes 0x7f080460 to 0x7f080464 and soccer_ball takes 0x7f080465 to 0x7f080469.
   */
  public static int soccer_ball_dark_default_line = 0x7f080460;

  public static int soccer_ball_dark_geometric_line = 0x7f080461;

  public static int soccer_ball_dark_geometric_solid = 0x7f080462;

  public static int soccer_ball_dark_organic_line = 0x7f080463;

  public static int soccer_ball_dark_organic_solid = 0x7f080464;

  public static int soccer_ball_default_line = 0x7f080465;

  public static int soccer_ball_geometric_line = 0x7f080466;

  public static int soccer_ball_geometric_solid = 0x7f080467;

  public static int soccer_ball_organic_line = 0x7f080468;

  public static int soccer_ball_organic_solid = 0x7f080469;

  /**
   * The stadium family (0x7f08046d to 0x7f080471) is separate from both the ic_stadium field and
   * the rugby_stadium family.
   */
  public static int stadium_default_line = 0x7f08046d;

  public static int stadium_geometric_line = 0x7f08046e;

  public static int stadium_geometric_solid = 0x7f08046f;

  public static int stadium_organic_line = 0x7f080470;

  public static int stadium_organic_solid = 0x7f080471;

  public static int star_default_line = 0x7f080472;

  public static int star_geometric_line = 0x7f080473;

  public static int star_geometric_solid = 0x7f080474;

  public static int star_organic_line = 0x7f080475;

  public static int star_organic_solid = 0x7f080476;

  public static int stats_default_line = 0x7f080477;

  public static int stats_geometric_line = 0x7f080478;

  public static int stats_geometric_solid = 0x7f080479;

  public static int stats_organic_line = 0x7f08047a;

  public static int stats_organic_solid = 0x7f08047b;

  /**
   * Single field at 0x7f08047c, immediately followed by surprise_reaction at 0x7f08047d, both
   * between stats_organic_solid and the swap family.
   */
  public static int substitution = 0x7f08047c;

  public static int surprise_reaction = 0x7f08047d;

  /**
   * The swap family is interrupted: its default_line and geometric pair hold 0x7f08047e to
   * 0x7f080480 and its organic pair holds 0x7f080482 and 0x7f080483, with swap_horiz taking
   * 0x7f080481 in between because h sorts between g and o.
   */
  public static int swap_default_line = 0x7f08047e;

  public static int swap_geometric_line = 0x7f08047f;

  public static int swap_geometric_solid = 0x7f080480;

  /**
   * Single field, not a style variant of swap even though it shares the swap_ prefix; code that
   * collects fields by that prefix gets six names, not five.
   */
  public static int swap_horiz = 0x7f080481;

  public static int swap_organic_line = 0x7f080482;

  public static int swap_organic_solid = 0x7f080483;

  public static int table_default_line = 0x7f080484;

  public static int table_geometric_line = 0x7f080485;

  public static int table_geometric_solid = 0x7f080486;

  public static int table_organic_line = 0x7f080487;

  public static int table_organic_solid = 0x7f080488;

  public static int tag_default_line = 0x7f080489;

  public static int tag_geometric_line = 0x7f08048a;

  public static int tag_geometric_solid = 0x7f08048b;

  public static int tag_organic_line = 0x7f08048c;

  public static int tag_organic_solid = 0x7f08048d;

  public static int target_default_line = 0x7f08048e;

  public static int target_geometric_line = 0x7f08048f;

  public static int target_geometric_solid = 0x7f080490;

  public static int target_organic_line = 0x7f080491;

  public static int target_organic_solid = 0x7f080492;

  public static int telegram_default_line = 0x7f080493;

  public static int telegram_geometric_line = 0x7f080494;

  public static int telegram_geometric_solid = 0x7f080495;

  public static int telegram_organic_line = 0x7f080496;

  public static int telegram_organic_solid = 0x7f080497;

  public static int threads_default_line = 0x7f080499;

  public static int threads_geometric_line = 0x7f08049a;

  public static int threads_geometric_solid = 0x7f08049b;

  public static int threads_organic_line = 0x7f08049c;

  public static int threads_organic_solid = 0x7f08049d;

  public static int ticket_default_line = 0x7f08049e;

  public static int ticket_geometric_line = 0x7f08049f;

  public static int ticket_geometric_solid = 0x7f0804a0;

  public static int ticket_organic_line = 0x7f0804a1;

  public static int ticket_organic_solid = 0x7f0804a2;

  public static int tiktok_default_line = 0x7f0804a3;

  public static int tiktok_geometric_line = 0x7f0804a4;

  public static int tiktok_geometric_solid = 0x7f0804a5;

  public static int tiktok_organic_line = 0x7f0804a6;

  public static int tiktok_organic_solid = 0x7f0804a7;

  /**
   * Single field at 0x7f0804a8, between two five-field families.
   */
  public static int timer = 0x7f0804a8;

  public static int tmo_default_line = 0x7f0804a9;

  public static int tmo_geometric_line = 0x7f0804aa;

  public static int tmo_geometric_solid = 0x7f0804ab;

  public static int tmo_organic_line = 0x7f0804ac;

  public static int tmo_organic_solid = 0x7f0804ad;

  public static int try_default_line = 0x7f0804b0;

  public static int try_geometric_line = 0x7f0804b1;

  public static int try_geometric_solid = 0x7f0804b2;

  public static int try_organic_line = 0x7f0804b3;

  public static int try_organic_solid = 0x7f0804b4;

  public static int tshirt_default_line = 0x7f0804b5;

  public static int tshirt_geometric_line = 0x7f0804b6;

  public static int tshirt_geometric_solid = 0x7f0804b7;

  public static int tshirt_organic_line = 0x7f0804b8;

  public static int tshirt_organic_solid = 0x7f0804b9;

  public static int tumblr_default_line = 0x7f0804ba;

  public static int tumblr_geometric_line = 0x7f0804bb;

  public static int tumblr_geometric_solid = 0x7f0804bc;

  public static int tumblr_organic_line = 0x7f0804bd;

  public static int tumblr_organic_solid = 0x7f0804be;

  public static int tv_default_line = 0x7f0804bf;

  public static int tv_geometric_line = 0x7f0804c0;

  public static int tv_geometric_solid = 0x7f0804c1;

  public static int tv_organic_line = 0x7f0804c2;

  public static int tv_organic_solid = 0x7f0804c3;

  public static int twitch_default_line = 0x7f0804c4;

  public static int twitch_geometric_line = 0x7f0804c5;

  public static int twitch_geometric_solid = 0x7f0804c6;

  public static int twitch_organic_line = 0x7f0804c7;

  public static int twitch_organic_solid = 0x7f0804c8;

  public static int unknown_error_default_line = 0x7f0804c9;

  public static int unknown_error_geometric_line = 0x7f0804ca;

  public static int unknown_error_geometric_solid = 0x7f0804cb;

  public static int unknown_error_organic_line = 0x7f0804cc;

  public static int unknown_error_organic_solid = 0x7f0804cd;

  /**
   * The user family is not consecutive: its first three values are 0x7f0804ce to 0x7f0804d0, while
   * organic_line and organic_solid are 0x7f0804d2 and 0x7f0804d3.
   */
  public static int user_default_line = 0x7f0804ce;

  public static int user_geometric_line = 0x7f0804cf;

  public static int user_geometric_solid = 0x7f0804d0;

  public static int user_organic_line = 0x7f0804d2;

  public static int user_organic_solid = 0x7f0804d3;

  /**
   * users sorts after user_ because the underscore is lower than s, so users_default_line takes
   * 0x7f0804d4, the next value after user_organic_solid.
   */
  public static int users_default_line = 0x7f0804d4;

  public static int users_geometric_line = 0x7f0804d5;

  public static int users_geometric_solid = 0x7f0804d6;

  public static int users_organic_line = 0x7f0804d7;

  public static int users_organic_solid = 0x7f0804d8;

  public static int var_default_line = 0x7f0804d9;

  public static int var_geometric_line = 0x7f0804da;

  public static int var_geometric_solid = 0x7f0804db;

  public static int var_organic_line = 0x7f0804dc;

  public static int var_organic_solid = 0x7f0804dd;

  public static int viber_default_line = 0x7f0804de;

  public static int viber_geometric_line = 0x7f0804df;

  public static int viber_geometric_solid = 0x7f0804e0;

  public static int viber_organic_line = 0x7f0804e1;

  public static int viber_organic_solid = 0x7f0804e2;

  /**
   * The video family is split by video_gallery: video_default_line is 0x7f0804e7, then
   * video_gallery fills 0x7f0804e8 to 0x7f0804ec, and video's geometric and organic variants
   * resume at 0x7f0804ed.
   */
  public static int video_default_line = 0x7f0804e7;

  /**
   * video_gallery is its own five-field family; it lands between video's default and geometric
   * variants because gal sorts before geo.
   */
  public static int video_gallery_default_line = 0x7f0804e8;

  public static int video_gallery_geometric_line = 0x7f0804e9;

  public static int video_gallery_geometric_solid = 0x7f0804ea;

  public static int video_gallery_organic_line = 0x7f0804eb;

  public static int video_gallery_organic_solid = 0x7f0804ec;

  /**
   * Resumes the video family at 0x7f0804ed, six above video_default_line's 0x7f0804e7.
   */
  public static int video_geometric_line = 0x7f0804ed;

  public static int video_geometric_solid = 0x7f0804ee;

  public static int video_organic_line = 0x7f0804ef;

  public static int video_organic_solid = 0x7f0804f0;

  public static int vimeo_default_line = 0x7f0804f2;

  public static int vimeo_geometric_line = 0x7f0804f3;

  public static int vimeo_geometric_solid = 0x7f0804f4;

  public static int vimeo_organic_line = 0x7f0804f5;

  public static int vimeo_organic_solid = 0x7f0804f6;

  public static int vip_default_line = 0x7f0804f7;

  public static int vip_geometric_line = 0x7f0804f8;

  public static int vip_geometric_solid = 0x7f0804f9;

  public static int vip_organic_line = 0x7f0804fa;

  public static int vip_organic_solid = 0x7f0804fb;

  /**
   * vpn_key (0x7f0804fc) and vs_dark (0x7f0804fd) are single fields with no style variants.
   */
  public static int vpn_key = 0x7f0804fc;

  public static int vs_dark = 0x7f0804fd;

  public static int warning_circle_default_line = 0x7f0804fe;

  public static int warning_circle_geometric_line = 0x7f0804ff;

  public static int warning_circle_geometric_solid = 0x7f080500;

  public static int warning_circle_organic_line = 0x7f080501;

  public static int warning_circle_organic_solid = 0x7f080502;

  public static int wechat_default_line = 0x7f080503;

  public static int wechat_geometric_line = 0x7f080504;

  public static int wechat_geometric_solid = 0x7f080505;

  public static int wechat_organic_line = 0x7f080506;

  public static int wechat_organic_solid = 0x7f080507;

  public static int weibo_default_line = 0x7f080508;

  public static int weibo_geometric_line = 0x7f080509;

  public static int weibo_geometric_solid = 0x7f08050a;

  public static int weibo_organic_line = 0x7f08050b;

  public static int weibo_organic_solid = 0x7f08050c;

  public static int whatsapp_default_line = 0x7f08050d;

  public static int whatsapp_geometric_line = 0x7f08050e;

  public static int whatsapp_geometric_solid = 0x7f08050f;

  public static int whatsapp_organic_line = 0x7f080510;

  public static int whatsapp_organic_solid = 0x7f080511;

  public static int whistle_default_line = 0x7f080512;

  public static int whistle_geometric_line = 0x7f080513;

  public static int whistle_geometric_solid = 0x7f080514;

  public static int whistle_organic_line = 0x7f080515;

  public static int whistle_organic_solid = 0x7f080516;

  public static int x_default_line = 0x7f080518;

  public static int x_geometric_line = 0x7f080519;

  public static int x_geometric_solid = 0x7f08051a;

  public static int x_organic_line = 0x7f08051b;

  public static int x_organic_solid = 0x7f08051c;

  /**
   * Single field at 0x7f08051d, paired in naming style with red_card; neither belongs to a
   * five-field family.
   */
  public static int yellow_card = 0x7f08051d;

  public static int youtube_default_line = 0x7f08051e;

  public static int youtube_geometric_line = 0x7f08051f;

  public static int youtube_geometric_solid = 0x7f080520;

  public static int youtube_organic_line = 0x7f080521;

  /**
   * The highest value in the class, 0x7f080522, which is 2131232034 in decimal (2131230720 for
   * 0x7f080000 plus 1314 for 0x522).
   */
  public static int youtube_organic_solid = 0x7f080522;

  /**
   * Private and empty so the class cannot be instantiated; all access goes through the static
   * fields.
   */
  private R$drawable() {}
}
