/*
 * A popup for choosing a province and a city on two wheels, from a table built once from a text
 * constant. Picking a province refills the city wheel and resets it to the ALL entry; setAddress
 * preselects both by name. Confirm reports the names under both wheels plus the NO_AREA marker,
 * and the cancel text reports onCancelClick. The top bar and layout come from
 * PickerDialog.createContent.
 */
package com.syroro.app.view.selectAddress;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.syroro.app.view.picker.PickerDialog;

import java.util.Arrays;

/**
 * 地址选择弹窗：省（直辖市）+ 市（直辖市为区），每省第一项“全部”表示不限。
 * 只选到市一级，回调中的区固定为 " "（表示未选区）。
 */
public class ChangeAddressPopwindow extends PopupWindow {

    /** 未选区 */
    private static final String NO_AREA = " ";
    /**
     * Placed in front of every province's city list, so city index 0 always means no particular
     * city.
     */
    private static final String ALL = "全部";

    /** 省:市,市,…|省:市,… */
    private static final String ADDRESS_DATA = "北京:东城区,西城区,朝阳区,丰台区,石景山区,海淀区,门头沟区,房山区,通州区,顺义区,昌平区,大兴区,怀柔区,平谷区,密云区,延庆区"
            + "|天津:和平区,河东区,河西区,南开区,河北区,红桥区,东丽区,西青区,津南区,北辰区,武清区,宝坻区,滨海新区,宁河区,静海区,蓟州区"
            + "|上海:黄浦区,徐汇区,长宁区,静安区,普陀区,虹口区,杨浦区,闵行区,宝山区,嘉定区,浦东新区,金山区,松江区,青浦区,奉贤区,崇明区"
            + "|重庆:万州区,涪陵区,渝中区,大渡口区,江北区,沙坪坝区,九龙坡区,南岸区,北碚区,綦江区,大足区,渝北区,巴南区,黔江区,长寿区,江津区,合川区,永川区,南川区,璧山区,铜梁区,潼南区,荣昌区,开州区,梁平区,武隆区,城口县,丰都县,垫江县,忠县,云阳县,奉节县,巫山县,巫溪县,石柱土家族自治县,秀山土家族苗族自治县,酉阳土家族苗族自治县,彭水苗族土家族自治县"
            + "|河北:石家庄市,唐山市,秦皇岛市,邯郸市,邢台市,保定市,张家口市,承德市,沧州市,廊坊市,衡水市"
            + "|山西:太原市,大同市,阳泉市,长治市,晋城市,朔州市,晋中市,运城市,忻州市,临汾市,吕梁市"
            + "|内蒙古:呼和浩特市,包头市,乌海市,赤峰市,通辽市,鄂尔多斯市,呼伦贝尔市,巴彦淖尔市,乌兰察布市,兴安盟,锡林郭勒盟,阿拉善盟"
            + "|辽宁:沈阳市,大连市,鞍山市,抚顺市,本溪市,丹东市,锦州市,营口市,阜新市,辽阳市,盘锦市,铁岭市,朝阳市,葫芦岛市"
            + "|吉林:长春市,吉林市,四平市,辽源市,通化市,白山市,松原市,白城市,延边朝鲜族自治州"
            + "|黑龙江:哈尔滨市,齐齐哈尔市,鸡西市,鹤岗市,双鸭山市,大庆市,伊春市,佳木斯市,七台河市,牡丹江市,黑河市,绥化市,大兴安岭地区"
            + "|江苏:南京市,无锡市,徐州市,常州市,苏州市,南通市,连云港市,淮安市,盐城市,扬州市,镇江市,泰州市,宿迁市"
            + "|浙江:杭州市,宁波市,温州市,嘉兴市,湖州市,绍兴市,金华市,衢州市,舟山市,台州市,丽水市"
            + "|安徽:合肥市,芜湖市,蚌埠市,淮南市,马鞍山市,淮北市,铜陵市,安庆市,黄山市,滁州市,阜阳市,宿州市,六安市,亳州市,池州市,宣城市"
            + "|福建:福州市,厦门市,莆田市,三明市,泉州市,漳州市,南平市,龙岩市,宁德市"
            + "|江西:南昌市,景德镇市,萍乡市,九江市,新余市,鹰潭市,赣州市,吉安市,宜春市,抚州市,上饶市"
            + "|山东:济南市,青岛市,淄博市,枣庄市,东营市,烟台市,潍坊市,济宁市,泰安市,威海市,日照市,临沂市,德州市,聊城市,滨州市,菏泽市"
            + "|河南:郑州市,开封市,洛阳市,平顶山市,安阳市,鹤壁市,新乡市,焦作市,濮阳市,许昌市,漯河市,三门峡市,南阳市,商丘市,信阳市,周口市,驻马店市,济源市"
            + "|湖北:武汉市,黄石市,十堰市,宜昌市,襄阳市,鄂州市,荆门市,孝感市,荆州市,黄冈市,咸宁市,随州市,恩施土家族苗族自治州,仙桃市,潜江市,天门市,神农架林区"
            + "|湖南:长沙市,株洲市,湘潭市,衡阳市,邵阳市,岳阳市,常德市,张家界市,益阳市,郴州市,永州市,怀化市,娄底市,湘西土家族苗族自治州"
            + "|广东:广州市,韶关市,深圳市,珠海市,汕头市,佛山市,江门市,湛江市,茂名市,肇庆市,惠州市,梅州市,汕尾市,河源市,阳江市,清远市,东莞市,中山市,潮州市,揭阳市,云浮市"
            + "|广西:南宁市,柳州市,桂林市,梧州市,北海市,防城港市,钦州市,贵港市,玉林市,百色市,贺州市,河池市,来宾市,崇左市"
            + "|海南:海口市,三亚市,三沙市,儋州市,五指山市,琼海市,文昌市,万宁市,东方市,定安县,屯昌县,澄迈县,临高县,白沙黎族自治县,昌江黎族自治县,乐东黎族自治县,陵水黎族自治县,保亭黎族苗族自治县,琼中黎族苗族自治县"
            + "|四川:成都市,自贡市,攀枝花市,泸州市,德阳市,绵阳市,广元市,遂宁市,内江市,乐山市,南充市,眉山市,宜宾市,广安市,达州市,雅安市,巴中市,资阳市,阿坝藏族羌族自治州,甘孜藏族自治州,凉山彝族自治州"
            + "|贵州:贵阳市,六盘水市,遵义市,安顺市,毕节市,铜仁市,黔西南布依族苗族自治州,黔东南苗族侗族自治州,黔南布依族苗族自治州"
            + "|云南:昆明市,曲靖市,玉溪市,保山市,昭通市,丽江市,普洱市,临沧市,楚雄彝族自治州,红河哈尼族彝族自治州,文山壮族苗族自治州,西双版纳傣族自治州,大理白族自治州,德宏傣族景颇族自治州,怒江傈僳族自治州,迪庆藏族自治州"
            + "|西藏:拉萨市,日喀则市,昌都市,林芝市,山南市,那曲市,阿里地区"
            + "|陕西:西安市,铜川市,宝鸡市,咸阳市,渭南市,延安市,汉中市,榆林市,安康市,商洛市"
            + "|甘肃:兰州市,嘉峪关市,金昌市,白银市,天水市,武威市,张掖市,平凉市,酒泉市,庆阳市,定西市,陇南市,临夏回族自治州,甘南藏族自治州"
            + "|青海:西宁市,海东市,海北藏族自治州,黄南藏族自治州,海南藏族自治州,果洛藏族自治州,玉树藏族自治州,海西蒙古族藏族自治州"
            + "|宁夏:银川市,石嘴山市,吴忠市,固原市,中卫市"
            + "|新疆:乌鲁木齐市,克拉玛依市,吐鲁番市,哈密市,昌吉回族自治州,博尔塔拉蒙古自治州,巴音郭楞蒙古自治州,阿克苏地区,克孜勒苏柯尔克孜自治州,喀什地区,和田地区,伊犁哈萨克自治州,塔城地区,阿勒泰地区,石河子市,阿拉尔市,图木舒克市,五家渠市"
            + "|台湾:台北市,新北市,桃园市,台中市,台南市,高雄市"
            + "|香港:香港岛,九龙,新界"
            + "|澳门:澳门半岛,离岛";

    /**
     * Parallel arrays: CITIES[i] holds the city names of PROVINCES[i], with ALL first.
     */
    private static final String[] PROVINCES;
    private static final String[][] CITIES;

    static {
        // Each |-separated item needs exactly one ':' followed by at least one city; otherwise
        // parts[1] does not exist and class loading fails.
        String[] items = ADDRESS_DATA.split("\\|");
        PROVINCES = new String[items.length];
        CITIES = new String[items.length][];
        for (int i = 0; i < items.length; i++) {
            String[] parts = items[i].split(":");
            PROVINCES[i] = parts[0];
            // Example: "香港:香港岛,九龙,新界" gives the province "香港" and the cities [ALL, "香港岛", "九龙",
            // "新界"].
            CITIES[i] = (ALL + "," + parts[1]).split(",");
        }
    }

    private final NumberPicker mProvincePicker;
    private final NumberPicker mCityPicker;
    private OnAddressCListener mListener;

    public ChangeAddressPopwindow(Context context) {
        super(context);
        mProvincePicker = newPicker(context);
        mProvincePicker.setMinValue(0);
        // Wheel values are indices into PROVINCES, shown as the names.
        mProvincePicker.setMaxValue(PROVINCES.length - 1);
        mProvincePicker.setDisplayedValues(PROVINCES);
        mProvincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Switching province drops any earlier city choice and lands on the ALL entry.
                setCities(newVal, ALL);
            }
        });
        mCityPicker = newPicker(context);
        // Fills the city wheel for the first province so it has a valid range before anything is
        // shown or preselected.
        setCities(0, ALL);

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        pickers.addView(mProvincePicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        pickers.addView(mCityPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        setContentView(PickerDialog.createContent(context, "取消", pickers, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancelClick();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first, then reads both wheels as indices into the parallel arrays; a city
                // index of 0 yields ALL.
                dismiss();
                if (mListener != null) {
                    mListener.onClick(PROVINCES[mProvincePicker.getValue()],
                            CITIES[mProvincePicker.getValue()][mCityPicker.getValue()], NO_AREA);
                }
            }
        }));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key events and the back key can close it.
        setFocusable(true);
        // 有背景时点外部才会关闭
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Closing by an outside touch or the back key calls neither callback; only the two bar
        // buttons report to the listener.
        setOutsideTouchable(true);
    }

    private static NumberPicker newPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Wheels stop at their ends instead of looping.
        picker.setWrapSelectorWheel(false);
        return picker;
    }

    /**
     * Reloads the city wheel for one province and selects the named city, falling back to index 0
     * (ALL) when the name is not in that province's list.
     */
    private void setCities(int provinceIndex, String city) {
        String[] cities = CITIES[provinceIndex];
        // 先去掉旧的文字再改范围，否则旧文字数目少于新范围时会抛异常
        mCityPicker.setDisplayedValues(null);
        mCityPicker.setMinValue(0);
        // The range is indices 0 to length - 1; for example, 0..3 for 香港, which is ALL plus three
        // cities.
        mCityPicker.setMaxValue(cities.length - 1);
        mCityPicker.setDisplayedValues(cities);
        mCityPicker.setValue(Math.max(0, Arrays.asList(cities).indexOf(city)));
    }

    /**
     * 预选地址；区只有 " " 一种，不用预选
     */
    public void setAddress(String province, String city, String area) {
        // An unknown province name falls back to index 0, the first province in the data.
        int provinceIndex = Math.max(0, Arrays.asList(PROVINCES).indexOf(province));
        mProvincePicker.setValue(provinceIndex);
        // The city wheel is reloaded here so that the given city, not ALL, ends up selected.
        setCities(provinceIndex, city);
    }

    public void setAddresskListener(OnAddressCListener listener) {
        // May stay null; the buttons then only close the popup.
        mListener = listener;
    }

    public interface OnAddressCListener {
        void onClick(String province, String city, String area);

        void onCancelClick();
    }
}
