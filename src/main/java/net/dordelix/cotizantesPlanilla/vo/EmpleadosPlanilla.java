package net.dordelix.cotizantesPlanilla.vo;

/**
 * Empleado de la tabla empleados que puede ir en una planilla del periodo. Añade a
 * CotizantesActivosPlan los datos propios del empleado: id_empleado, fondo de pensión (nombre y
 * código), código de EPS, tipo de cotizante (emp_tipo_vinc) e indicador de tarifa especial de
 * pensión.
 */
public class EmpleadosPlanilla extends CotizantesActivosPlan {

	private String id;
	private String fondoPension;
	private String codigoFondoPension;
	private String codigo_eps;
	private int tipoVinculacion;
	private String indicadorTarifaEspecial;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFondoPension() {
		return fondoPension;
	}

	public void setFondoPension(String fondoPension) {
		this.fondoPension = fondoPension;
	}

	public String getCodigoFondoPension() {
		return codigoFondoPension;
	}

	public void setCodigoFondoPension(String codigoFondoPension) {
		this.codigoFondoPension = codigoFondoPension;
	}

	public String getCodigo_eps() {
		return codigo_eps;
	}

	public void setCodigo_eps(String codigo_eps) {
		this.codigo_eps = codigo_eps;
	}

	public int getTipoVinculacion() {
		return tipoVinculacion;
	}

	public void setTipoVinculacion(int tipoVinculacion) {
		this.tipoVinculacion = tipoVinculacion;
	}

	public String getIndicadorTarifaEspecial() {
		return indicadorTarifaEspecial;
	}

	public void setIndicadorTarifaEspecial(String indicadorTarifaEspecial) {
		this.indicadorTarifaEspecial = indicadorTarifaEspecial;
	}
}
