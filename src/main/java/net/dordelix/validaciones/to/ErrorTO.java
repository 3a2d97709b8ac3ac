package net.dordelix.validaciones.to;

import java.io.Serializable;
import java.util.List;

import net.dordelix.validaciones.entidad.HomologacionEstructuraArchivosSalida;
import net.dordelix.validaciones.estructura.Linea;
import net.dordelix.validaciones.general.CodigoError;

/**
 * One validation finding: the error code, the expected values, the value found, the detail,
 * whether it can be corrected, and its line position. Because the class is Serializable, every
 * non-transient field's runtime value must also be serializable, or writeObject throws
 * NotSerializableException.
 */
public class ErrorTO implements Serializable {

	
	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -5802060399738349227L;
	
	private Integer idValidacion;
	private CodigoError error;
	private List<String> lstValoresEsperados;
	private String valorEncontrado;
	private String detalleError;
	private boolean corregible;
	/**
	 * consecutivoLinea, indiceLinea and linea are three separate line references; nothing here
	 * keeps them consistent.
	 */
	private long consecutivoLinea;
	private String idCampo;
	private Linea linea;
	private int indiceLinea;
	private boolean repetido;
	private HomologacionEstructuraArchivosSalida mologacionEstructuraSalida;
	
	private List<String> lstLineasA;
	
	/**
	 * Leaves every field at its default: null references, false flags and 0 numbers.
	 */
	public ErrorTO() {

	}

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
	 * @return the error
	 */
	public CodigoError getError() {
		return error;
	}

	/**
	 * @param error
	 *            the error to set
	 */
	public void setError(CodigoError error) {
		this.error = error;
	}

	/**
	 * @return the detalleError
	 */
	public String getDetalleError() {
		return detalleError;
	}

	/**
	 * @param detalleError
	 *            the detalleError to set
	 */
	public void setDetalleError(String detalleError) {
		this.detalleError = detalleError;
	}

	/**
	 * @return the corregible
	 */
	public boolean isCorregible() {
		return corregible;
	}

	/**
	 * @param corregible
	 *            the corregible to set
	 */
	public void setCorregible(boolean corregible) {
		this.corregible = corregible;
	}

	/**
	 * @return the valorEncontrado
	 */
	public String getValorEncontrado() {
		return valorEncontrado;
	}

	/**
	 * @param valorEncontrado
	 *            the valorEncontrado to set
	 */
	public void setValorEncontrado(String valorEncontrado) {
		this.valorEncontrado = valorEncontrado;
	}

	/**
	 * @return the idCampo
	 */
	public String getIdCampo() {
		return idCampo;
	}

	/**
	 * @param idCampo
	 *            the idCampo to set
	 */
	public void setIdCampo(String idCampo) {
		this.idCampo = idCampo;
	}

	/**
	 * @return the lstValoresEsperados
	 */
	public List<String> getLstValoresEsperados() {
		return lstValoresEsperados;
	}

	/**
	 * @param lstValoresEsperados
	 *            the lstValoresEsperados to set
	 */
	public void setLstValoresEsperados(List<String> lstValoresEsperados) {
		this.lstValoresEsperados = lstValoresEsperados;
	}

	/**
	 * @return the consecutivoLinea
	 */
	public long getConsecutivoLinea() {
		return consecutivoLinea;
	}

	/**
	 * @param consecutivoLinea
	 *            the consecutivoLinea to set
	 */
	public void setConsecutivoLinea(long consecutivoLinea) {
		this.consecutivoLinea = consecutivoLinea;
	}

	/**
	 * @return the linea
	 */
	public Linea getLinea() {
		return linea;
	}

	/**
	 * @param linea
	 *            the linea to set
	 */
	public void setLinea(Linea linea) {
		this.linea = linea;
	}

	/**
	 * @return the indiceLinea
	 */
	public int getIndiceLinea() {
		return indiceLinea;
	}

	/**
	 * @param indiceLinea
	 *            the indiceLinea to set
	 */
	public void setIndiceLinea(int indiceLinea) {
		this.indiceLinea = indiceLinea;
	}

	/**
	 * Returns true when some entry in lstErrores has the same error code as this instance and a
	 * detalleError equal to descripcion; the loop stops at the first match. This instance's own
	 * detalleError is not used. An empty list gives false. this.error and each entry's error must
	 * be non-null, or a NullPointerException is thrown. descripcion must be non-null once the
	 * codes match. An entry whose detalleError is null never matches.
	 */
	public boolean contieneError(List<ErrorTO> lstErrores, String descripcion) {
		boolean tieneError = false;
		for (ErrorTO errorTO : lstErrores) {
			if (errorTO.getError().getCodigo() == error.getCodigo()) {
				if (descripcion.equals(errorTO.getDetalleError())) {
					tieneError = true;
					break;
				}
			}
		}
		return tieneError;
	}

	public boolean isRepetido() {
		return repetido;
	}

	public void setRepetido(boolean repetido) {
		this.repetido = repetido;
	}

	/**
	 * @return the mologacionEstructuraSalida
	 */
	public HomologacionEstructuraArchivosSalida getMologacionEstructuraSalida() {
		return mologacionEstructuraSalida;
	}

	/**
	 * @param mologacionEstructuraSalida
	 *            the mologacionEstructuraSalida to set
	 */
	public void setMologacionEstructuraSalida(HomologacionEstructuraArchivosSalida mologacionEstructuraSalida) {
		this.mologacionEstructuraSalida = mologacionEstructuraSalida;
	}

	/**
	 * @return the lstLineasA
	 */
	public List<String> getLstLineasA() {
		return lstLineasA;
	}

	/**
	 * @param lstLineasA the lstLineasA to set
	 */
	public void setLstLineasA(List<String> lstLineasA) {
		this.lstLineasA = lstLineasA;
	}
}
