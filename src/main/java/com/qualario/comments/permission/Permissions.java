package com.qualario.comments.permission;

//权限类型
enum Permissions {
    /**
     * Result of a permission lookup: granted, denied, or not found.
     */
    GRANTED  /* 授予 */, DENIED /* 拒绝 */, NOT_FOUND  /* 没有找到 */
}
