package com.syroro.app.utils;

import java.math.BigDecimal;

/**
 * 类名称：BigDecimalUtil
 *
 * @desc <p>描述： decimal 工具</p>
 */
public class BigDecimalUtil {

    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     */
    public static double add(double v1, double v2) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     */
    public static double sub(double v1, double v2) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     */
    public static double mul(double v1, double v2) {
        // Unlike add and sub, the product is cut to two decimals, so mul(0.5, 0.25) returns 0.13,
        // not 0.125.
        BigDecimal b1 = new BigDecimal(Double.valueOf(v1));
        //四舍五入保留两位
        return b1.multiply(new BigDecimal(Double.valueOf(v2))).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     */
    public static double div(double v1, double v2, int scale) throws IllegalAccessException {
        // A negative scale is rejected before any division; a zero v2 still reaches divide, which
        // throws ArithmeticException.
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        BigDecimal b1 = new BigDecimal(Double.valueOf(v1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(v2));
        // Ties round away from zero, so div(1, 8, 2) gives 0.125 rounded to 0.13.
        BigDecimal result = b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP);
        return result.doubleValue();
    }

    /**
     * 四舍五入保留两位小数。
     *
     * @param v1
     * @return  返回结果
     */
    public static double getTwoSize(double v1) {
        // Rounds half away from zero, so -0.125 becomes -0.13.
        BigDecimal b1 = BigDecimal.valueOf(v1);
        return b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
