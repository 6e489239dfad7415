/*
 * Holds configuration values in mutable fields, each with a getter and setter and no validation.
 * Home reads the event-portal and event-vcoin strings from it as URLs to open, and treats null or
 * empty as not available.
 */
package com.dravibex.gmo.lib.enhance;

public class EnhanceModel {
	private String facebookId;
	private String keyGA;
	private String linkEvent;
	private String linkDownload;
	private int version;
	private int loginType;
	private String paymentType;
	private String loginLink;
	private String logoutLink;
	private String paymentLink;
	private String cpServiceId;
	private String paymentMethods;
	private String eventPortal;
	private String eventVcoin;
	
	/**
	 * Every string field starts empty except linkEvent and logoutLink, which stay null until set,
	 * so callers of those two getters must handle null; version starts at 0 and loginType at 1.
	 */
	public EnhanceModel(){
		facebookId = "";
		keyGA = "";
		linkDownload = "";
		version = 0;
		loginType = 1;
		paymentType = "";
		loginLink = "";
		paymentLink = "";
		cpServiceId = "";
		paymentMethods = "";
		eventPortal = "";
		eventVcoin = "";
	}
	
	public void setLinkEvent(String linkEvent){
		this.linkEvent = linkEvent;
	}
	
	public String getLinkEvent(){
		return this.linkEvent;
	}
	
	public String getFacebookId() {
		return facebookId;
	}
	public void setFacebookId(String facebookId) {
		this.facebookId = facebookId;
	}

	public String getKeyGA() {
		return keyGA;
	}
	public void setKeyGA(String keyGA) {
		this.keyGA = keyGA;
	}
	public String getLinkDownload() {
		return linkDownload;
	}
	public void setLinkDownload(String linkDownload) {
		this.linkDownload = linkDownload;
	}
	public int getVersion() {
		return version;
	}
	public void setVersion(int version) {
		this.version = version;
	}
	public int getLoginType() {
		return loginType;
	}
	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}
	public String getPaymentType() {
		return paymentType;
	}
	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}
	
	public void setLoginLink(String loginLink){
		this.loginLink = loginLink;
	}
	public String getLoginLink(){
		return this.loginLink;
	}
	
	public void setLogoutLink(String logoutLink){
		this.logoutLink = logoutLink;
	}
	public String getLogoutLink(){
		return this.logoutLink;
	}
	
	public void setPaymentLink(String paymentLink){
		this.paymentLink = paymentLink;
	}
	public String getPaymentLink(){
		return this.paymentLink;
	}
	
	public void setCpServiceId(String cpServiceId){
		this.cpServiceId = cpServiceId;
	}
	public String getCpServiceId(){
		return this.cpServiceId;
	}
	
	public String getPaymentMethods(){
		return this.paymentMethods;
	}
	
	/**
	 * Home opens this value as a web page, and shows a notice instead when it is null or empty.
	 */
	public String getEventPortal(){
		return this.eventPortal;
	}
	
	/**
	 * Home appends the autheninfo and sign query parameters to this value before opening it, and
	 * treats null or empty as unavailable.
	 */
	public String getEventVcoin(){
		return this.eventVcoin;
	}
	
	/**
	 * Like the other setters, this stores the argument as given, null included, so an empty
	 * default can be replaced by null.
	 */
	public void setPaymentMethods(String paymentMethods){
		this.paymentMethods = paymentMethods;
	}
	
	public void setEventPortal(String eventPortal){
		this.eventPortal = eventPortal;
	}
	
	public void setEventVcoin(String eventVcoin){
		this.eventVcoin = eventVcoin;
	}
	
}
