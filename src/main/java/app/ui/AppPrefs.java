/*
 * Persists settings as key-value pairs in the default Paper book, one static getter and setter per
 * key. Each getter passes its default to read, so an unset key returns that default rather than
 * null. Each setter overwrites the stored value under its key. Nothing is cached in memory, so
 * every call goes to Paper storage on the calling thread, and a value written is seen by the next
 * read of that key.
 */
package app.ui;

import android.graphics.Color;

import io.paperdb.Paper;

/**
 * Abstract with only static members, so it serves as a holder of accessors and is never
 * instantiated here.
 */
public abstract class AppPrefs {
    public static int getJibuBgResIndex() {
        // Index and type settings default to 0 when the key has never been written.
        return Paper.book().read("jibu_bg_res_index", 0);
    }
    public static void setJibuBgResIndex( int jibu_bg_res_index ) {
        // No range check is made; an index beyond the ten entries of StyleUtils.backgroundResIds
        // is stored exactly as given.
        Paper.book().write("jibu_bg_res_index", jibu_bg_res_index);
    }
    public static int getJibuBgType() {
        return Paper.book().read("jibu_bg_type", 0);
    }
    public static void setJibuBgType( int jibu_bg_type ) {
        Paper.book().write("jibu_bg_type", jibu_bg_type);
    }
    public static int getJibuCurrentCount() {
        // Counts start at 0 until a value is written, and the setter stores any int, negatives
        // included.
        return Paper.book().read("jibu_current_count", 0);
    }
    public static void setJibuCurrentCount( int jibu_current_count ) {
        Paper.book().write("jibu_current_count", jibu_current_count);
    }
    public static String getJibuData() {
        // The default here is the text "0000", not null or an empty string.
        return Paper.book().read("jibu_data", "0000");
    }
    public static void setJibuData( String jibu_data ) {
        Paper.book().write("jibu_data", jibu_data);
    }
    public static int getJibuTextColor() {
        // Color settings default to Color.BLACK, an opaque color, rather than 0, which as an ARGB
        // int would be fully transparent.
        return Paper.book().read("jibu_text_color", Color.BLACK);
    }
    public static void setJibuTextColor( int jibu_text_color ) {
        Paper.book().write("jibu_text_color", jibu_text_color);
    }
    public static int getJibuTodayCount() {
        return Paper.book().read("jibu_today_count", 0);
    }
    public static void setJibuTodayCount( int jibu_today_count ) {
        Paper.book().write("jibu_today_count", jibu_today_count);
    }
    public static int getJibuTodayFirstCount() {
        return Paper.book().read("jibu_today_first_count", 0);
    }
    public static void setJibuTodayFirstCount( int jibu_today_first_count ) {
        Paper.book().write("jibu_today_first_count", jibu_today_first_count);
    }
    public static int getShizhongBgColor() {
        // The same Color.BLACK default applies here as for the other color keys.
        return Paper.book().read("shizhong_bg_color", Color.BLACK);
    }
    public static void setShizhongBgColor( int shizhong_bg_color ) {
        Paper.book().write("shizhong_bg_color", shizhong_bg_color);
    }
    public static String getShizhongBgPath() {
        // Path settings default to an empty string, so the getter returns a non-null value until a
        // path is written.
        return Paper.book().read("shizhong_bg_path", "");
    }
    public static void setShizhongBgPath( String shizhong_bg_path ) {
        Paper.book().write("shizhong_bg_path", shizhong_bg_path);
    }
    public static int getShizhongBgResIndex() {
        return Paper.book().read("shizhong_bg_res_index", 0);
    }
    public static void setShizhongBgResIndex( int shizhong_bg_res_index ) {
        Paper.book().write("shizhong_bg_res_index", shizhong_bg_res_index);
    }
    public static int getShizhongBgType() {
        return Paper.book().read("shizhong_bg_type", 0);
    }
    public static void setShizhongBgType( int shizhong_bg_type ) {
        Paper.book().write("shizhong_bg_type", shizhong_bg_type);
    }
    public static int getShizhongTextColor() {
        return Paper.book().read("shizhong_text_color", Color.BLACK);
    }
    public static void setShizhongTextColor( int shizhong_text_color ) {
        Paper.book().write("shizhong_text_color", shizhong_text_color);
    }
    public static String getXiangceImages() {
        // Until written, this returns the two-character text "[]".
        return Paper.book().read("xiangce_images", "[]");
    }
    public static void setXiangceImages( String xiangce_images ) {
        Paper.book().write("xiangce_images", xiangce_images);
    }
    public static void setAgree(boolean agree){
        // Stored as a boolean under the key "agree", read back by isAgree.
        Paper.book().write("agree",agree);
    }
    public static boolean isAgree(){
        // False until setAgree(true) has been stored, so a fresh install reads false.
        return Paper.book().read("agree",false);
    }
    public static int getDaoshuBgColor() {
        return Paper.book().read("daoshu_bg_color", Color.BLACK);
    }
    public static void setDaoshuBgColor( int daoshu_bg_color ) {
        Paper.book().write("daoshu_bg_color", daoshu_bg_color);
    }
    public static String getDaoshuBgPath() {
        return Paper.book().read("daoshu_bg_path", "");
    }
    public static void setDaoshuBgPath( String daoshu_bg_path ) {
        Paper.book().write("daoshu_bg_path", daoshu_bg_path);
    }
    public static int getDaoshuBgResIndex() {
        return Paper.book().read("daoshu_bg_res_index", 0);
    }
    public static void setDaoshuBgResIndex( int daoshu_bg_res_index ) {
        Paper.book().write("daoshu_bg_res_index", daoshu_bg_res_index);
    }
    public static int getDaoshuBgType() {
        return Paper.book().read("daoshu_bg_type", 0);
    }
    public static void setDaoshuBgType( int daoshu_bg_type ) {
        Paper.book().write("daoshu_bg_type", daoshu_bg_type);
    }
    public static long getDaoshuDate() {
        // Stored as a long; 0L is returned before any value is written.
        return Paper.book().read("daoshu_date", 0L);
    }
    public static void setDaoshuDate( long daoshu_date ) {
        Paper.book().write("daoshu_date", daoshu_date);
    }
    public static int getDaoshuTextColor() {
        return Paper.book().read("daoshu_text_color", Color.BLACK);
    }
    public static void setDaoshuTextColor( int daoshu_text_color ) {
        Paper.book().write("daoshu_text_color", daoshu_text_color);
    }
    public static int getDaoshuTextStyle() {
        // StyleUtils.styleText treats 1, 2 and 3 as bold, italic and bold-italic, and any other
        // value, including this default 0, as normal.
        return Paper.book().read("daoshu_text_style", 0);
    }
    public static void setDaoshuTextStyle( int daoshu_text_style ) {
        Paper.book().write("daoshu_text_style", daoshu_text_style);
    }
    public static String getDaoshuTitle() {
        // A fixed title string is returned until one is written.
        return Paper.book().read("daoshu_title", "倒数日");
    }
    public static void setDaoshuTitle( String daoshu_title ) {
        Paper.book().write("daoshu_title", daoshu_title);
    }
    public static int getDaoshuType() {
        // Defaults to 0 when unset, like the other type keys.
        return Paper.book().read("daoshu_type", 0);
    }
    public static void setDaoshuType( int daoshu_type ) {
        Paper.book().write("daoshu_type", daoshu_type);
    }
    public static String getDongtaibizhiFilePath() {
        // Empty string when unset, like the other path keys.
        return Paper.book().read("dongtaibizhi_file_path", "");
    }
    public static void setDongtaibizhiFilePath( String dongtaibizhi_file_path ) {
        Paper.book().write("dongtaibizhi_file_path", dongtaibizhi_file_path);
    }
    public static int getJibuBgColor() {
        return Paper.book().read("jibu_bg_color", Color.BLACK);
    }
    public static void setJibuBgColor( int jibu_bg_color ) {
        Paper.book().write("jibu_bg_color", jibu_bg_color);
    }
    public static String getJibuBgPath() {
        return Paper.book().read("jibu_bg_path", "");
    }
    public static void setJibuBgPath( String jibu_bg_path ) {
        Paper.book().write("jibu_bg_path", jibu_bg_path);
    }
}
