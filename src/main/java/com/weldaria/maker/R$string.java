/*
 * Maps string resource names to Android resource IDs as public static int fields; a caller passes
 * a field to a Resources or Context lookup to get the text, so the int itself is only a key. The
 * values rise in the same order as the alphabetical names, with gaps between some neighbours. Many
 * names share a prefix and differ only in a suffix such as _pro, _qa, _tst, _dev or _perf, and
 * each variant has its own ID.
 */
package com.weldaria.maker;

/**
 * The fields are not final, so they are not compile-time constants: they cannot serve as switch
 * case labels, and any code can reassign them at run time, which changes what later lookups
 * resolve.
 */
public final class R$string {
    public static int alaves_pro = 0x7f120027;
    public static int alaves_qa = 0x7f120028;
    public static int alaves_tst = 0x7f120029;
    public static int albacete_pro = 0x7f12002a;
    public static int albirroja_perf = 0x7f12002b;
    public static int albirroja_pro = 0x7f12002c;
    public static int albirroja_qa = 0x7f12002d;
    public static int albirroja_tst = 0x7f12002e;
    public static int alcorcon_pro = 0x7f12002f;
    /**
     * IDs are not contiguous: alcorcon_pro is 0x7f12002f but almeria_pro is 0x7f120033, so no ID
     * can be worked out by adding an offset to a neighbour; always read the named field.
     */
    public static int almeria_pro = 0x7f120033;
    public static int america_pro = 0x7f120034;
    public static int america_qa = 0x7f120035;
    public static int america_tst = 0x7f120036;
    public static int andorra_pro = 0x7f120037;
    public static int app_name = 0x7f120039;
    public static int burgos_pro = 0x7f120085;
    public static int cadiz_pro = 0x7f12008c;
    public static int cartagena_pro = 0x7f120099;
    public static int cerroporteno_perf = 0x7f12009b;
    public static int cerroporteno_pro = 0x7f12009c;
    public static int cerroporteno_qa = 0x7f12009d;
    public static int cerroporteno_tst = 0x7f12009e;
    public static int clippers_dev = 0x7f1200d0;
    public static int clippers_pro = 0x7f1200d1;
    public static int clippers_qa = 0x7f1200d2;
    public static int clippers_tst = 0x7f1200d3;
    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f1200dc;
    public static int default_web_client_id = 0x7f12010b;
    public static int demo_qa = 0x7f120115;
    public static int eibar_pro = 0x7f120194;
    public static int elche_pro = 0x7f120195;
    public static int eldense_pro = 0x7f120196;
    public static int ferrol_pro = 0x7f1201f8;
    public static int gcm_defaultSenderId = 0x7f120217;
    public static int getafe_pro = 0x7f12021a;
    public static int google_api_key = 0x7f120228;
    public static int google_app_id = 0x7f120229;
    public static int google_crash_reporting_api_key = 0x7f12022a;
    public static int google_storage_bucket = 0x7f12022b;
    public static int huesca_pro = 0x7f12023d;
    public static int ibiza_pro = 0x7f12023e;
    public static int laspalmas_pro = 0x7f12024e;
    public static int leganes_pro = 0x7f120254;
    public static int levante_pro = 0x7f120255;
    public static int lugo_pro = 0x7f12028c;
    public static int maker_dev = 0x7f1202d5;
    public static int maker_pro = 0x7f1202d6;
    public static int maker_qa = 0x7f1202d7;
    public static int maker_tst = 0x7f1202d8;
    public static int mallorca_pro = 0x7f1202d9;
    public static int mirandes_pro = 0x7f12031a;
    public static int mlr_qa = 0x7f12031b;
    public static int mlr_tst = 0x7f12031c;
    public static int olimpia_perf = 0x7f12038f;
    public static int olimpia_pro = 0x7f120390;
    public static int olimpia_qa = 0x7f120391;
    public static int olimpia_tst = 0x7f120392;
    public static int oviedo_pro = 0x7f1203c4;
    public static int ponferradina_pro = 0x7f1203f6;
    public static int ponferradina_tst = 0x7f1203f7;
    public static int project_id = 0x7f120414;
    public static int proleague_dev = 0x7f120415;
    public static int proleague_pro = 0x7f120416;
    public static int proleague_qa = 0x7f120417;
    public static int proleague_tst = 0x7f120418;
    public static int racing_pro = 0x7f12041b;
    public static int rayovallecano_pro = 0x7f12041e;
    public static int sevilla_dev = 0x7f1204d2;
    public static int sevilla_pro = 0x7f1204d3;
    public static int sevilla_qa = 0x7f1204d4;
    public static int sevilla_tst = 0x7f1204d5;
    public static int tenerife_pro = 0x7f120520;
    public static int valladolid_pro = 0x7f120549;
    public static int zaragoza_pro = 0x7f120561;

    /**
     * The private constructor keeps the class from being instantiated, so every access goes
     * through the static fields.
     */
    private R$string() {}
}
