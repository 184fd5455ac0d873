package com.qualario.comments.widget.expandablercy.model;

import java.util.List;

/* *
 * 一级数据的父类，提供了获取其下一级数据集的方法，声明了是否需要默认展开，相应类需实现父类的方法，以便使用该库
 *
 */

public interface Parent<C> {
    /* 是否默认展开*/
    boolean isInitiallyExpanded();
    /* 获取一级数据Item中包含的二级数据 */
    List<C> getChildList();
}
