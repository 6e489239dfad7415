/*
 * Carries three integer balances, a total game balance, a game balance and a Vcoin balance, as
 * plain getters and setters with no checks, so each reads 0 until set and accepts negative values
 * unchanged.
 */
package com.dravibex.gmo.lib.common;

public class AccountBalanceModel {
	private  int totalGameBalance;
	private  int gameBalance;
	private int vcoinBalance;
	
	public  void setVcoinBalance( int vcoinBalance ) {
    	this.vcoinBalance = vcoinBalance;
    }
    
    public  int getVcoinBalance(  ) {
    	return this.vcoinBalance;
    }
	public  void setTotalGameBalance( int totalGameBalance ) {
    	this.totalGameBalance = totalGameBalance;
    }
    
    public  int getTotalGameBalance(  ) {
    	return this.totalGameBalance;
    }
    
	public  void setGameBalance( int gameBalance ) {
    	this.gameBalance = gameBalance;
    }
    
    public  int getGameBalance(  ) {
    	return this.gameBalance;
    }
    

}
