package net.dordelix.validaciones.to;

import java.util.Date;

/**
 * Validacion configurada en la tabla validacion para un grupo de validaciones: clase y metodo que
 * se invocan por reflexion, si bloquea las siguientes validaciones y el rango de fechas en que
 * aplica. La llena ConfiguracionesHelper y la leen Cotizante, Pensionado y Validador.
 */
public class ValidacionTO {

	private Integer idValidacion;
	private String idGrupoValidacion;
	private String tipoValidacion;
	private String nombreValidacion;
	private int orden;
	private String clase;
	private String metodo;
	private String estado;
	private boolean bloquea;
	private Date fechaAplicacion;
	private Date fechaFinAplicacion;

	/**
	 * @return the idValidacion
	 */
	public Integer getIdValidacion() {
		return idValidacion;
	}

	/**
	 * @param idValidacion
	 *            the idValidacion to set
	 */
	public void setIdValidacion(Integer idValidacion) {
		this.idValidacion = idValidacion;
	}

	/**
	 * @return the idGrupoValidacion
	 */
	public String getIdGrupoValidacion() {
		return idGrupoValidacion;
	}

	/**
	 * @param idGrupoValidacion
	 *            the idGrupoValidacion to set
	 */
	public void setIdGrupoValidacion(String idGrupoValidacion) {
		this.idGrupoValidacion = idGrupoValidacion;
	}

	/**
	 * @param tipoValidacion
	 *            the tipoValidacion to set
	 */
	public void setTipoValidacion(String tipoValidacion) {
		this.tipoValidacion = tipoValidacion;
	}

	/**
	 * @param nombreValidacion
	 *            the nombreValidacion to set
	 */
	public void setNombreValidacion(String nombreValidacion) {
		this.nombreValidacion = nombreValidacion;
	}

	/**
	 * @param orden
	 *            the orden to set
	 */
	public void setOrden(int orden) {
		this.orden = orden;
	}

	/**
	 * @return nombre completo de la clase del validador
	 */
	public String getClase() {
		return clase;
	}

	/**
	 * @param clase
	 *            the clase to set
	 */
	public void setClase(String clase) {
		this.clase = clase;
	}

	/**
	 * @return nombre del metodo del validador que se invoca
	 */
	public String getMetodo() {
		return metodo;
	}

	/**
	 * @param metodo
	 *            the metodo to set
	 */
	public void setMetodo(String metodo) {
		this.metodo = metodo;
	}

	/**
	 * @param estado
	 *            the estado to set
	 */
	public void setEstado(String estado) {
		this.estado = estado;
	}

	/**
	 * @return true si un error de esta validacion detiene las validaciones siguientes
	 */
	public boolean isBloquea() {
		return bloquea;
	}

	/**
	 * @param bloquea
	 *            the bloquea to set
	 */
	public void setBloquea(boolean bloquea) {
		this.bloquea = bloquea;
	}

	/**
	 * @return fecha desde la que aplica la validacion; puede ser null
	 */
	public Date getFechaAplicacion() {
		return fechaAplicacion;
	}

	/**
	 * @param fechaAplicacion
	 *            the fechaAplicacion to set
	 */
	public void setFechaAplicacion(Date fechaAplicacion) {
		this.fechaAplicacion = fechaAplicacion;
	}

	/**
	 * @return fecha hasta la que aplica la validacion; puede ser null
	 */
	public Date getFechaFinAplicacion() {
		return fechaFinAplicacion;
	}

	/**
	 * @param fechaFinAplicacion
	 *            the fechaFinAplicacion to set
	 */
	public void setFechaFinAplicacion(Date fechaFinAplicacion) {
		this.fechaFinAplicacion = fechaFinAplicacion;
	}
}
