/*
 * Serializable record of one user's assets: house, car and commercial insurance details, plus
 * creation time and status. It has only plain getters and setters with no checks, so the codes
 * listed in the field comments hold only if whoever fills the object keeps them. The yes/no flags
 * mix types: isHouse and isCar are Strings that stay null until set, while isHouseCertificate and
 * isInsurance are ints that start at 0.
 */
package com.bradenor.loanmoney.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding or renaming a field changes it.
 */
public class AssetInfo implements Serializable {
    private int id; //主键id
    private String userId; //用户id

    //房产
    private String isHouse; //是否有房产
    /**
     * Held as a String even though its codes are digits, so compare it against "0" or "1", not
     * against ints.
     */
    private String houseType; //房产性质：0无贷款，1有贷款
    /**
     * An int that defaults to 0, so a record that was never filled reads as having no certificate.
     */
    private int isHouseCertificate; //房产证：0无，1有
    /**
     * The valuation is text, so the caller must parse it before any arithmetic.
     */
    private String houseValuation; //房产估值
    private String houseAddress; //房产地点
    /**
     * Defaults to 0 when the area was never set.
     */
    private int houseAreaId; //房产所在地区id

    //汽车
    private String isCar; //是否有汽车
    private String carType; //汽车类型
    private String carValuation; //汽车估值
    private String carPlateAddress; //车牌地点
    /**
     * Like houseAreaId, this reads 0 when never set.
     */
    private int carAreaId; //车牌所在地区id

    //商保信息
    private int isInsurance; //是否有商业保险
    private String insuranceTime; //生效时间
    /**
     * String codes again, so an unset value is null rather than "0".
     */
    private String insuranceStatus; //保险状态：0生效，1失效
    private String insuranceMoney; //年缴金额
    private String insuranceName; //保险公司名称

    private String createTime; //创建时间
    /**
     * Defaults to 0, which the comment maps to normal, so a fresh object counts as not disabled.
     */
    private int status; //状态：0正常，1禁用

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIsHouse() {
        return isHouse;
    }

    public void setIsHouse(String isHouse) {
        this.isHouse = isHouse;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public int getIsHouseCertificate() {
        return isHouseCertificate;
    }

    public void setIsHouseCertificate(int isHouseCertificate) {
        this.isHouseCertificate = isHouseCertificate;
    }

    public String getHouseValuation() {
        return houseValuation;
    }

    public void setHouseValuation(String houseValuation) {
        this.houseValuation = houseValuation;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public int getHouseAreaId() {
        return houseAreaId;
    }

    public void setHouseAreaId(int houseAreaId) {
        this.houseAreaId = houseAreaId;
    }

    public String getIsCar() {
        return isCar;
    }

    public void setIsCar(String isCar) {
        this.isCar = isCar;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarValuation() {
        return carValuation;
    }

    public void setCarValuation(String carValuation) {
        this.carValuation = carValuation;
    }

    public String getCarPlateAddress() {
        return carPlateAddress;
    }

    public void setCarPlateAddress(String carPlateAddress) {
        this.carPlateAddress = carPlateAddress;
    }

    public int getCarAreaId() {
        return carAreaId;
    }

    public void setCarAreaId(int carAreaId) {
        this.carAreaId = carAreaId;
    }

    public int getIsInsurance() {
        return isInsurance;
    }

    public void setIsInsurance(int isInsurance) {
        this.isInsurance = isInsurance;
    }

    public String getInsuranceTime() {
        return insuranceTime;
    }

    public void setInsuranceTime(String insuranceTime) {
        this.insuranceTime = insuranceTime;
    }

    public String getInsuranceStatus() {
        return insuranceStatus;
    }

    public void setInsuranceStatus(String insuranceStatus) {
        this.insuranceStatus = insuranceStatus;
    }

    public String getInsuranceMoney() {
        return insuranceMoney;
    }

    public void setInsuranceMoney(String insuranceMoney) {
        this.insuranceMoney = insuranceMoney;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
