/*
 * One portfolio row of an OrganInfo, subclassed there as getPortfolios. Besides the public data
 * fields it carries selection and choice state; the choice state is derived from the public long
 * choosed rather than kept separately.
 */
package com.pelvodor.stock.model;

public class OrganInfoGetPortfolios {

	final OrganInfo outer;
	public float totalrate;
	public String type;
	public float dayrate;
	public int id;
	public float monthrate;
	public String code;
	public OrganInfoGetPortfoliosGetUser user;
	public String explain;
	public String days;
	public OrganInfoGetPortfoliosGetCount count;
	public float nav;
	public String name;
	public String strategy;
	public long choosed;
	public String suggest;
	public int rank;
	/**
	 * Written by setChoosed, but isChoosed() does not read it.
	 */
	private boolean isSelected;
	private boolean isChoosed;

	/**
	 * True for any nonzero choosed. For example, choosed=5 gives true and choosed=0 gives false.
	 */
	public boolean isChoosed() {
		return choosed != 0;
	}

	public boolean isSelected() {
		return isSelected;
	}

	/**
	 * Keeps choosed in step with the flag: setChoosed(true) sets choosed to 1, and
	 * setChoosed(false) sets it to 0, so isChoosed() then matches the argument.
	 */
	public void setChoosed(boolean choosed) {
		this.isChoosed = choosed;
		this.choosed = choosed ? 1 : 0;
	}

	public void setSelected(boolean selected) {
		this.isSelected = selected;
	}

	public OrganInfoGetPortfolios(OrganInfo outer) {
		this.outer = outer;
	}
}
