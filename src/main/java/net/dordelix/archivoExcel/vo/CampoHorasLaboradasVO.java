package net.dordelix.archivoExcel.vo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.pila.misc.EnumValue;
import net.dordelix.validaciones.general.CodigoError;

/**
 * Clase VO para representar un campo del N para empleados.
 */
public abstract class CampoHorasLaboradasVO {

	/** Longitud del campo */
	protected int LONGITUD = 0;

	/** Tipo de dato */
	protected TiposDato TIPO_DATO;

	/** Valores posibles */
	private List<EnumValue> valores_posibles = new ArrayList<EnumValue>();

	/** Patron con el que se verificara que la cadena tenga solo caracteres alfanumericos */
	protected final static String EXPRESION_REGULAR_LETRAS = "[^0-9a-zA-Z-ñÑ\\s]";

	/** Patron con el que se verificara que la cadena tenga solo números */
	protected final static String EXPRESION_REGULAR_NUMEROS = "[0-9]+";

	/** Patron con el que se verificara que la cadena sea un número con hasta 4 decimales */
	protected final static String EXPRESION_REGULAR_NUMEROS_DECIMAL = "\\d+(\\.\\d{1,4})?";

	/** Valores que componen el campo */
	protected String valor;

	/** Nombre del campo */
	protected String nombre;

	/** ID del campo */
	protected String id;

	/** Indica si el valor numerico admite decimales */
	protected boolean esDecimal;

	/** Indica si el campo es obligatorio */
	public boolean obligatorio;

	/**
	 * lista de errores
	 */
	private List<CodigoError> errores = new ArrayList<CodigoError>();

	/**
	 * Permite validar el campo de acuerdo con la lógica de negocio que tenga que cumplir.
	 * 
	 * @throws Exception
	 */
	public void validar(Object... obj) throws Exception {
		// Every check appends to errores and none stops the others, so one value can collect
		// several codes, for example a length error and a format error.
		validarLongitud();
		validarValoresPosibles();
		validarFormato(esDecimal);
	}

	/**
	 * Se valida la longitud del campo de acuerdo con el valor especificado en LONGITUD.
	 * 
	 */
	protected void validarLongitud() {
		// Only required fields get the length check. An optional value longer than LONGITUD is not
		// reported here.
		if (obligatorio) {
			if (valor == null || valor.trim().length() <= 0) {
				errores.add(CodigoError.CAMPO_VACIO);
			} else {
				// The length is measured before trimming, so surrounding spaces count: " 12 " has
				// length 4, which exceeds a LONGITUD of 3.
				if (valor.length() > LONGITUD) {
					errores.add(CodigoError.LONGITUD_NO_VALIDA);
				}
			}
		} else {
			if (obligatorio) {
				errores.add(CodigoError.CAMPO_VACIO);
			}
		}
	}

	/**
	 * Permite validar si el valor del campo esta dentro de la lista de valores posibles definidos.
	 * 
	 */
	protected void validarValoresPosibles() {
		boolean correcto = false;
		// An empty value is accepted only for optional fields. A required empty value gets no
		// error here; it is reported as CAMPO_VACIO by validarLongitud.
		if (valor == null || valor.isEmpty()) {
			if (!obligatorio) {
				correcto = true;
			}
		} else {
			for (EnumValue valoren : valores_posibles) {
				// The field value is upper-cased before the comparison, so the allowed values must
				// be stored in upper case; "x" then matches "X".
				if (valoren.getValor().equals(valor.toUpperCase())) {
					correcto = true;
				}
			}
			// An empty list of allowed values turns this check off.
			if (valores_posibles.size() == 0) {
				correcto = true;
			}
			if (!correcto) {
				errores.add(CodigoError.TIPO_INVALIDO);
			}
		}
	}

	/**
	 * Permite validar si el campo cumple el formato especificado de acuerdo con el TIPO_DATO definido.
	 * 
	 */
	private void validarFormato(boolean esdecimal) {
		// Null or empty values skip every format check.
		if (valor == null || valor.isEmpty()) {

		} else {
			switch (TIPO_DATO) {
			case ALFANUMERICO:
				if (valor != null) {
					Pattern patt = Pattern.compile(EXPRESION_REGULAR_LETRAS);
					Matcher mat = patt.matcher(valor);
					// find() rejects the value if a single disallowed character appears anywhere
					// in it.
					if (mat.find()) {
						errores.add(CodigoError.VALOR_FORMATO_NO_VALIDO);
					}
				}
				break;
			case NUMERICO:
				// Without decimals only digits are accepted. With decimals, "12.5" and "12.5000"
				// pass, while ".5" and "12.50001" fail.
				if (!esdecimal) {
					if (valor != null && !valor.matches(EXPRESION_REGULAR_NUMEROS)) {
						errores.add(CodigoError.VALOR_FORMATO_NO_VALIDO);
					}
				} else {
					if (valor != null && !valor.matches(EXPRESION_REGULAR_NUMEROS_DECIMAL)) {
						errores.add(CodigoError.VALOR_FORMATO_NO_VALIDO);
					}
				}
				break;

			// Data types other than ALFANUMERICO and NUMERICO get no format check.
			default:
				break;
			}
		}

	}

	/**
	 * Permite establecer la lista de valores posibles que puede tener el campo.
	 * 
	 * @param valores
	 */
	protected void setValores_posibles(EnumValue[] valores) {
		// The values are added to the current list, so repeated calls accumulate entries.
		for (EnumValue valore : valores) {
			valores_posibles.add(valore);
		}
	}

	/**
	 * Permite establecer la lista de valores posibles que puede tener el campo.
	 * 
	 * @param valores
	 */
	protected void setValores_posibles(List<EnumValue> valores) {
		// The caller's list object itself is kept, so later changes the caller makes to it show up
		// here.
		this.valores_posibles = valores;
	}

	/**
	 * Permite obtener los valores posibles del campo.
	 * 
	 * @return
	 */
	protected List<EnumValue> getPosiblesValores() {
		return valores_posibles;
	}

	/**
	 * Permite obtener el valor del campo.
	 * 
	 * @return
	 */
	public String getValor() {
		return valor;
	}

	/**
	 * Permite establecer el valor del campo.
	 * 
	 * @param valor
	 */
	public void setValor(String valor) {
		this.valor = valor;
	}

	/**
	 * Permite obtener el nombre del campo.
	 * 
	 * @return
	 */
	public String getNombre() {
		return nombre;
	}

	/**
	 * Permite establecer el nombre del campo.
	 * 
	 * @param nombre
	 */
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	/**
	 * Permite obtener el ID del campo.
	 * 
	 * @return
	 */
	public String getId() {
		return id;
	}

	/**
	 * Permite establecer el ID del campo.
	 * 
	 * @param id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the errores
	 */
	public List<CodigoError> getErrores() {
		return errores;
	}

	/**
	 * @param errores
	 *            the errores to set
	 */
	public void setErrores(List<CodigoError> errores) {
		// The caller's list object replaces the current one, and anadirError appends to it from
		// then on.
		this.errores = errores;
	}

	/**
	 * @param error
	 */
	public void anadirError(CodigoError error) {
		this.errores.add(error);
	}
}
