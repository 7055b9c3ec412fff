/*
 * Base for the beans below, supplying a helper that turns a class name into a serialVersionUID.
 */
package com.syroro.app.bean;

public class BaseBean  extends Entity{


    /**
     * 统一生成serialVersionUID：去掉类名末尾4个字符，每个字符减64后拼接，最多取18位
     */
    public static long geneSerUID(String className){
        String suid="";
        String uid=className.substring(0,className.length()-4);
        char[] uidAry=uid.toCharArray();
        for(char c:uidAry){
            suid+=String.valueOf(c-64);
        }

        // Capping at 18 digits keeps the value below Long.MAX_VALUE, which has 19.
        String ss=suid.substring(0,suid.length()<18?suid.length():18);
        return Long.parseLong(ss);
    }

    private static final long serialVersionUID = -3083619664371116722L;

}
