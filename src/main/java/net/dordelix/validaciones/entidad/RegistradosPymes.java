package net.dordelix.validaciones.entidad;

import java.util.Date;

/**
 * Clase de entidad con los datos de registro de una Pyme.
 */
public class RegistradosPymes {
	/**
	 * No equals or hashCode is declared, so two instances are equal only when they are the same
	 * object. All fields start null. The Date setters store the caller's java.util.Date itself,
	 * not a copy, so later changes to it show through here.
	 */
	private String tipoIde;
	private String numIde;
	private String sucursal;
	private Date fechaInicioActividades;
	private Date fechaInstalacion;

	/**
	 * @return the tipoIde
	 */
	public String getTipoIde() {
		return tipoIde;
	}

	/**
	 * @param tipoIde
	 *            the tipoIde to set
	 */
	public void setTipoIde(String tipoIde) {
		this.tipoIde = tipoIde;
	}

	/**
	 * @return the numIde
	 */
	public String getNumIde() {
		return numIde;
	}

	/**
	 * @param numIde
	 *            the numIde to set
	 */
	public void setNumIde(String numIde) {
		this.numIde = numIde;
	}

	/**
	 * @return the sucursal
	 */
	public String getSucursal() {
		return sucursal;
	}

	/**
	 * @param sucursal
	 *            the sucursal to set
	 */
	public void setSucursal(String sucursal) {
		this.sucursal = sucursal;
	}

	/**
	 * @return the fechaInicioActividades
	 */
	public Date getFechaInicioActividades() {
		return fechaInicioActividades;
	}

	/**
	 * @param fechaInicioActividades
	 *            the fechaInicioActividades to set
	 */
	public void setFechaInicioActividades(Date fechaInicioActividades) {
		this.fechaInicioActividades = fechaInicioActividades;
	}

	/**
	 * @return the fechaInstalacion
	 */
	public Date getFechaInstalacion() {
		return fechaInstalacion;
	}

	/**
	 * @param fechaInstalacion
	 *            the fechaInstalacion to set
	 */
	public void setFechaInstalacion(Date fechaInstalacion) {
		this.fechaInstalacion = fechaInstalacion;
	}

}
