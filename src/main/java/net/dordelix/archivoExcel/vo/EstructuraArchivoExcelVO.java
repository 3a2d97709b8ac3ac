/*
 * Carries one structure entry of a spreadsheet layout: the owner's identification type, number and
 * branch, which field identifier sits at which row and column, its record type, one possible
 * value, and creation and last-change audit data. Every one of its thirteen fields has a plain
 * getter and setter with no checks or defaults, so any field may be null until set.
 */
package net.dordelix.archivoExcel.vo;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 
 *	Extrae información de estructura de una planilla
 */
public class EstructuraArchivoExcelVO {
/**
 * DATOS
 */
	private BigDecimal id;
	private String tipoIde;
	private String numIde;
	private String sucursal;
	private String idCampo;
	/**
	 * Row and column are Integer, so they stay null until set, and unboxing an unset one into an
	 * int throws NullPointerException.
	 */
	private Integer fila;
	private Integer columna;
	private Integer tipoRegistro;	
	/**
	 * Date is mutable and the getters and setters pass the same object, so a caller changing a
	 * returned or supplied Date also changes this bean.
	 */
	private Date fechaCreacion;
	private String usuarioCreacion;	
	private Date fechaUltimaModificacion;
	private String usuarioUltimaModificacion;	
	/**
	 * Holds a single possible value as one string, and nothing here splits or checks it.
	 */
	private String valorPosible;
/**
 * GETTERS
 */
	public BigDecimal getId() {
		return id;
	}
	public String getTipoIde() {
		return tipoIde;
	}
	public String getNumIde() {
		return numIde;
	}
	public String getSucursal() {
		return sucursal;
	}
	public String getIdCampo() {
		return idCampo;
	}
	public Integer getFila() {
		return fila;
	}
	public Integer getColumna() {
		return columna;
	}	
	public Date getFechaCreacion() {
		return fechaCreacion;
	}
	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}
	public Date getFechaUltimaModificacion() {
		return fechaUltimaModificacion;
	}
	public String getUsuarioUltimaModificacion() {
		return usuarioUltimaModificacion;
	}
	
/**
 * SETTERS
 */
	public void setId(BigDecimal id) {
		this.id = id;
	}
	public void setTipoIde(String tipoIde) {
		this.tipoIde = tipoIde;
	}
	public void setNumIde(String numIde) {
		this.numIde = numIde;
	}
	public void setSucursal(String sucursal) {
		this.sucursal = sucursal;
	}
	public void setIdCampo(String idCampo) {
		this.idCampo = idCampo;
	}
	public void setFila(Integer fila) {
		this.fila = fila;
	}
	public void setColumna(Integer columna) {
		this.columna = columna;
	}
	public void setFechaCreacion(Date fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}
	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}
	public void setFechaUltimaModificacion(Date fechaUltimaModificacion) {
		this.fechaUltimaModificacion = fechaUltimaModificacion;
	}
	public void setUsuarioUltimaModificacion(String usuarioUltimaModificacion) {
		this.usuarioUltimaModificacion = usuarioUltimaModificacion;
	}
	public Integer getTipoRegistro() {
		return tipoRegistro;
	}
	public void setTipoRegistro(Integer tipoRegistro) {
		this.tipoRegistro = tipoRegistro;
	}
	public String getValorPosible() {
		return valorPosible;
	}
	public void setValorPosible(String valorPosible) {
		this.valorPosible = valorPosible;
	}
	
	
	
	
	
}
