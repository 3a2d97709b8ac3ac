/*
 * Mutable holder for the parameters of one planilla run: the period (ano, mes), the mora days and
 * interest percentage, the planilla number and type, the contributor identification, sucursal and
 * usuario. Every field is written and read through plain accessors that check nothing, so callers
 * must validate the values themselves.
 */
package net.dordelix.interssi.planilla.pensionados;

import java.math.BigDecimal;

public class ParametrosPlanilla {
	/**
	 * Mora day count, 0 until setDiasMora is called; a negative value is stored as given.
	 */
	private int diasMora;
	private int ano;
	private int mes;
	/**
	 * Held as BigDecimal, so a fractional percentage is kept exactly. It is null until set, so a
	 * caller must set it before multiplying by it.
	 */
	private BigDecimal porcentajeIntMora;
	private String numeroPlanilla;
	private String tipoPlanilla;
	private String intereses;
	private String tipoIdAportante;
	private String numIDAportante;
	private String sucursal;
	private String usuario;
	
	public int getDiasMora() {
		return diasMora;
	}
	public void setDiasMora(int diasMora) {
		this.diasMora = diasMora;
	}
	public BigDecimal getPorcentajeIntMora() {
		return porcentajeIntMora;
	}
	public void setPorcentajeIntMora(BigDecimal porcentajeIntMora) {
		this.porcentajeIntMora = porcentajeIntMora;
	}
	public String getNumeroPlanilla() {
		return numeroPlanilla;
	}
	public void setNumeroPlanilla(String numeroPlanilla) {
		this.numeroPlanilla = numeroPlanilla;
	}
	public String getTipoPlanilla() {
		return tipoPlanilla;
	}
	public void setTipoPlanilla(String tipoPlanilla) {
		this.tipoPlanilla = tipoPlanilla;
	}
	public int getAno() {
		return ano;
	}
	public void setAno(int ano) {
		this.ano = ano;
	}
	public String getIntereses() {
		return intereses;
	}
	public void setIntereses(String intereses) {
		this.intereses = intereses;
	}
	public String getTipoIdAportante() {
		return tipoIdAportante;
	}
	public void setTipoIdAportante(String tipoIdAportante) {
		this.tipoIdAportante = tipoIdAportante;
	}
	public String getNumIDAportante() {
		return numIDAportante;
	}
	public void setNumIDAportante(String numIDAportante) {
		this.numIDAportante = numIDAportante;
	}
	public String getSucursal() {
		return sucursal;
	}
	public void setSucursal(String sucursal) {
		this.sucursal = sucursal;
	}
	public String getUsuario() {
		return usuario;
	}
	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}
	public int getMes() {
		return mes;
	}
	/**
	 * No range check: 0 or 13 is stored unchanged, so any month arithmetic must guard itself.
	 */
	public void setMes(int mes) {
		this.mes = mes;
	}
}
