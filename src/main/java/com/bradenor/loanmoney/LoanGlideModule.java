package com.bradenor.loanmoney;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide 的应用模块：Glide 的注解处理器据此在本包生成 GlideApp（生成的 API 总在模块所在的包里）
 */
@GlideModule
public final class LoanGlideModule extends AppGlideModule {
}
