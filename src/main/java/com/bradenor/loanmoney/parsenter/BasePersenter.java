package com.bradenor.loanmoney.parsenter;

/**
 * <p/>
 * 描述：Persenter基类接口
 */
public interface BasePersenter {
}
