// Replacement for the Baidu suggestion search (com.baidu.mapapi.search.sug), which is not served:
// the small place list it searches (name, city, district).
package com.baidu.mapapi.search.sug;

final class Places {
    static final String[][] LIST = {
            {"人民广场", "上海市", "黄浦区"},
            {"上海博物馆", "上海市", "黄浦区"},
            {"南京东路步行街", "上海市", "黄浦区"},
            {"陆家嘴环路", "上海市", "浦东新区"},
            {"上海中心大厦", "上海市", "浦东新区"},
            {"徐家汇公园", "上海市", "徐汇区"},
            {"静安寺", "上海市", "静安区"},
            {"天安门广场", "北京市", "东城区"},
            {"王府井大街", "北京市", "东城区"},
            {"中关村大街", "北京市", "海淀区"},
            {"北京南站", "北京市", "丰台区"},
            {"西湖文化广场", "杭州市", "下城区"},
            {"杭州东站", "杭州市", "江干区"},
            {"天河城广场", "广州市", "天河区"},
            {"深圳湾公园", "深圳市", "南山区"},
    };

    private Places() {
    }
}
