package com.dravibex.gmo.lib.common;

import java.io.Serializable;

/**
 * serialVersionUID is fixed at 1. Changing it makes data serialized earlier fail to deserialize,
 * while field changes are limited by Java serialization's compatibility rules.
 */
public class VTCidPayment implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * subtotal is a long that is stored as given, and nothing here ties it to currency. The string
	 * fields start null.
	 */
	private long subtotal;
	private String currency;
	private String recipient;
	private String merchantName;
	
	public void setSubtotal(long subtotal) {
		this.subtotal = subtotal;
	}
	public long getSubtotal(){
		return this.subtotal;
	}
	
	/**
	 * Currency of this service
	 * @param currency
	 */
	public void setCurrency(String currency){
		this.currency = currency;
	}
	/**
	 * Currency of this service
	 * @return currency
	 */
	public String getCurrency(){
		return this.currency;
	}
	
	/**
	 * Recipient of this service
	 * @param recipient
	 */
	public void setRecipient(String recipient){
		this.recipient = recipient;
	}
	/**
	 * Recipient of this service
	 * @return recipient
	 */
	public String getRecipient(){
		return this.recipient;
	}
	/**
	 * Merchant of this service
	 * @param merchantName
	 */
	public void setMerchantName(String merchantName){
		this.merchantName = merchantName;
	}
	/**
	 * Merchant of this service
	 * @return merchantName
	 */
	public String getMerchantName(){
		return this.merchantName;
	}
	
}
