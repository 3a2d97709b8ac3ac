package net.dordelix.archivoExcel.vo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.pila.misc.EnumValue;
import net.dordelix.validaciones.general.CodigoError;

/**
 * Clase abstracta general que representa el campo del cargue de empleado para ser validado
 * 
 *
 */
public abstract class CampoCargueEmpleadosVO {
	
	/**
	 * Numero maximo de caracteres que puede tener el campo
	 */
	protected int LONGITUD = 0;
	
	/**
	 * Tipo dato del actual campo 
	 */
	protected TiposDato TIPO_DATO;
	
	/**
	 * Conjuntos de valores que el campo puede tener
	 * Se valida cuando el campo esta cerrado en valores
	 */
	private List<EnumValue> valores_posibles = new ArrayList<EnumValue>();
	
	/**
	 * Expresion regular para buscar y validar un campo tipo String
	 */
	protected static final String EXPRESION_REGULAR_LETRAS = "[^0-9a-zA-Z-ñÑ\\s]";
	
	/**
	 * Expresion regular para buscar y validar un campo tipo numero
	 */
	protected static final String EXPRESION_REGULAR_NUMEROS = "[0-9]+";
	
	/**
	 * Expresion regular para buscar y validar un campo tipo numero con decimales
	 */
	protected static final String EXPRESION_REGULAR_NUMEROS_DECIMAL = "\\d+(\\.\\d{1,4})?";
	
	/**
	 * Valor del campo en el archivo excel
	 */
	protected String valor;
	
	/**
	 * Nombre del campo
	 */
	protected String nombre;
	
	/**
	 * Identificador del campo
	 */
	protected String id;
	
	/**
	 * Chooses the decimal pattern over the integer pattern for NUMERICO fields.
	 */
	protected boolean esDecimal;
	
	public boolean obligatorio;
	
	
	
	/**
	 * Errors accumulate and validar never clears them, so reusing an instance keeps errors from
	 * earlier calls.
	 */
	private List<CodigoError> errores  = new ArrayList<CodigoError>();
		
	/**
	 * Valida el valor de este campo
	 * por defecto,valida la longitud, valores posibles y formato
	 * @param obj 
	 * @throws Exception 
	 */
	public void validar(Object... obj) throws Exception
	{	
		// Any call with exactly two arguments treats obj[1] as a document type. "PE" then requires
		// exactly 15 characters, and a null valor throws here.
		if ( obj.length == 2 )
		{
			if ( obj[1].equals("PE") && valor.length() != 15 )
			{
				errores.add(CodigoError.LONGITUD_MAXIMA_PE);
			}
		}
		// Errors are appended in this order: length, allowed values, format.
		validarLongitud();
		validarValoresPosibles();
		this.validarFormato(esDecimal);
	}
	
	/**
	 * Valida que la longitud del texto que posee el campo este en el limite de longitud dado
	 * siempre y cuando fuera obligatorio su llenado si dicho campo tuviera un texto vacio 
	 */
	protected void validarLongitud()
	{
		if ( obligatorio )
		{
			// A value of only whitespace counts as empty, but the length limit is measured on the
			// untrimmed value. Non-mandatory fields skip both checks.
			if ( valor == null || valor.trim().length() <= 0 )
			{
				errores.add(CodigoError.CAMPO_VACIO);
				
			} else if ( valor.length() > LONGITUD ) {
				
				errores.add(CodigoError.LONGITUD_NO_VALIDA);
				
			}
		} else if ( obligatorio )
		{
			errores.add(CodigoError.CAMPO_VACIO);
		}
	}
	
	/**
	 * Valida el campo del valor dado a partir de una lista de valores posibles.
	 * 
	 * Si la lista de valores posibles esta vacia se considera el campo como correcto
	 * 
	 */
	protected void validarValoresPosibles()
	{
		boolean correcto = false;

		if ( valor != null && !valor.isEmpty() ) 
		{
			for ( EnumValue valoren: this.valores_posibles )
			{
				// Only the input is upper-cased, so allowed values must be stored in upper case to
				// match.
				if ( valoren.getValor().equals(valor.toUpperCase()) ) 
				{
					correcto = true;
				}
			}
			// An empty list of allowed values accepts any non-empty value.
			if (this.valores_posibles.size()==0) correcto = true;
			if ( !correcto )
			{
				errores.add(CodigoError.VALOR_NO_VALIDO);
			}
		} else {
			
			if ( !obligatorio ) correcto = true;
			
		}
		
	}
	 
	
	
	/**
	 * Valida el formato que puede tener el valor del campo segun el tipo de dato 
	 * que ha definido para este campo
	 * 
	 * Cuando el campo no tiene un valor definido se considera como correcto
	 * 
	 * Las validaciones son:
	 * 
	 * - ALFANUMERICO : Que el valor esta constituido por letras o numeritos 
	 * - NUMERICO : Que el valor esta constituido por solo numeritos
	 * 
	 */
	private void validarFormato(boolean esdecimal)
	{
		// Null or empty values skip the format check entirely.
		if ( valor != null && !valor.isEmpty()) {
			switch( TIPO_DATO )
			{
				case ALFANUMERICO:
					
					if ( valor != null )
					{
						Pattern patt = Pattern.compile(EXPRESION_REGULAR_LETRAS);
						Matcher mat = patt.matcher(valor);
						
						// find() reports any single character outside the set in
						// EXPRESION_REGULAR_LETRAS.
						if ( mat.find() ) {
							errores.add(CodigoError.VALOR_FORMATO_NO_VALIDO);
						}
					}
					
					break;
				case NUMERICO:
					if(!esdecimal)
					{
						if ( valor != null && !valor.matches(EXPRESION_REGULAR_NUMEROS) )
						{
							errores.add(CodigoError.VALOR_FORMATO_NO_VALIDO);
						}
					}else{
						// Digits, optionally followed by a dot and 1 to 4 decimals: "12.5" passes,
						// while "12.34567" and ".5" fail.
						if ( valor != null && !valor.matches(EXPRESION_REGULAR_NUMEROS_DECIMAL) )
						{
							errores.add(CodigoError.VALOR_FORMATO_NO_VALIDO);
						}
					
				}
				break;
				default:
					break;
			}
			
		}
	}
	
	/**
	 * Establece los valores posibles a partir del enum generado con los valores posibles del campo
	 * @param valores los valores posibles
	 */
	protected void setValores_posibles( EnumValue[] valores ) 
	{
		// Appends to the current list rather than replacing it.
		for ( EnumValue valore: valores )
		{
			this.valores_posibles.add(valore);
		}
	}
	
	/**
	 * Establece los valores posibles a partir de una lista con los valores posibles del campo
	 * @param valores los valores posibles
	 */
	protected void setValores_posibles( List<EnumValue> valores ) 
	{
		// Keeps the caller's list itself, so later changes through getPosiblesValores also change
		// that list.
		this.valores_posibles = valores;
	}
	
	/**
	 * Al ejecutar este metodo se puede obtener la lista de valores posibles de este campo
	 */
	protected List<EnumValue> getPosiblesValores( )
	{
		return this.valores_posibles;
	}
	
	public String getValor() {
		return valor;
	}
	public void setValor(String valor) {
		this.valor = valor;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public List<CodigoError> getErrores() {
		return errores;
	}

	public void setErrores(List<CodigoError> errores) {
		this.errores = errores;
	}
	
	public void anadirError( CodigoError error )
	{
		this.errores.add(error);
	}
	
}
