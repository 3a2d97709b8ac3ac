package net.dordelix.validaciones.estructura;

import com.jtccia.util.FechasUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import net.dordelix.validaciones.entidad.Cotizantes;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.general.TipoArchivo;
import net.dordelix.validaciones.to.ErrorTO;

/**
 * A parsed line of the file: its record type, its position, and the errors collected while parsing
 * its fields.
 */
public class Linea implements Serializable, Comparable<Linea>, Cloneable
{
	private static final long serialVersionUID = -3665583224282104941L;

	/** Identifica la linea del encabezado. **/
	public static final int ENCABEZADO = 1;
	/** Identifica la linea del tipo de registro detalle. **/
	public static final int DETALLE = 2;
	/** Identifica la linea del tipo de registro 3 del pago de aportes. **/
	public static final int REGISTRO_TIPO_3 = 3;
	/** Identifica la linea del tipo de registro 4 del pago de aportes. **/
	public static final int REGISTRO_TIPO_4 = 4;
	/** Identifica la linea del tipo de registro 5 del pago de aportes. **/
	public static final int REGISTRO_TIPO_5 = 5;
	/** Identifica la linea del tipo de registro 6 del pago de aportes. **/
	public static final int REGISTRO_TIPO_6 = 6;
	/** Identifica la linea del tipo de registro 7 del pago de aportes. **/
	public static final int REGISTRO_TIPO_7 = 7;
	/** Identifica la linea del tipo de registro 8 del pago de aportes. **/
	public static final int REGISTRO_TIPO_8 = 8;
	/** Identifica la linea del tipo de registro 9 del pago de aportes. **/
	public static final int REGISTRO_TIPO_9 = 9;

	/** Identifica la linea del tipo de registro 10 del pago de aportes. **/
	public static final int REGISTRO_TIPO_10 = 10;
	
	/** Identifica la linea del tipo de registro 11 del pago de aportes. **/
	public static final int REGISTRO_TIPO_11 = 11;
	
	/** Identifica la linea como desconocida. **/
	public static final int DESCONOCIDA = -1;
	/** Identifica la linea del tipo de registro 3 del pago de aportes no valido. **/
	public static final int REGISTRO_TIPO_3_ERRADA = -3;
	/** Identifica la linea del tipo de registro 4 del pago de aportes no valido. **/
	public static final int REGISTRO_TIPO_4_ERRADA = -4;
	/** Identifica la linea del tipo de registro 5 del pago de aportes no valido. **/
	public static final int REGISTRO_TIPO_5_ERRADA = -5;
	/** Identifica la linea del tipo de registro 6 del pago de aportes no valido. **/
	public static final int REGISTRO_TIPO_6_ERRADA = -6;
	/** Identifica la linea del tipo de registro 7 del pago de aportes no valido. **/
	public static final int REGISTRO_TIPO_7_ERRADA = -7;
	/** Identifica la linea del tipo de registro 8 del pago de aportes no valido. **/
	public static final int REGISTRO_TIPO_8_ERRADA = -8;
	/** Identifica la linea del tipo de registro 9 del pago de aportes no valido. **/
	public static final int REGISTRO_TIPO_9_ERRADA = -9;

	/** Identifica la linea del tipo de registro 10 del pago de aportes no valido. **/
	public static final int REGISTRO_TIPO_10_ERRADA = -10;
	
	/** Identifica la linea del tipo de registro 11 del pago de aportes no valido. **/
	public static final int REGISTRO_TIPO_11_ERRADA = -11;
	
	/**
	 * Holds one of the constants above; 0 means not yet set.
	 */
	protected int tipo;
	
	protected int indiceLinea = 0;
	
	/**
	 * Keeps the type that a later setTipo call replaced.
	 */
	protected int tipoCandidato;
	
	protected String infoBasica;

	protected boolean lineaConDiferencias = false;
	
	protected Cotizantes cotizante;

	protected TipoRegistro tipoRegistro;
	
	private TipoArchivo tipoArchivo;
	
	protected List<LineaCambioListener> listenerCambios;
	
	protected boolean errada;
	
	protected ArrayList<String> mensajesLinea;
	
	/**
	 * Starts empty. The parse helpers and contieneError iterate it without a null check, so it
	 * must not be set to null.
	 */
	protected List<ErrorTO> lstErrores = new ArrayList<ErrorTO>();
	
	/**
	 * Defaults to false; while it is false, the condition-based isValidar checks always return
	 * false.
	 */
	protected boolean validar;
	
	private ConcurrentHashMap<String, ArrayList<String>> valoresPosibles;
	
	protected ConcurrentHashMap<String, String>camposEstructura;
	
	public Linea() {
		super();
		tipo = 0;
	}

	public int getTipo() {
		return tipo;
	}

	public void setTipo(int tipo) {
		
		// Setting the first type (from 0) or the same type again leaves the candidate unchanged.
		// Only replacing a type that is already set records the old one.
		if(this.tipo != 0 && this.tipo != tipo)
		{
			tipoCandidato = this.tipo;
		}
		
		this.tipo = tipo;		
	}
	
	public int getTipoCandidato() {
		return tipoCandidato;
	}
	
	public String getTipoTexto(int valor)
	{
		// Values without a constant, 0 included, give "ND".
		String rta = "ND";
		
		switch(valor)
		{
			case REGISTRO_TIPO_3_ERRADA:
			{
				rta = "REGISTRO_TIPO_3_ERRADA";
				break;
			}
			case REGISTRO_TIPO_4_ERRADA:
			{
				rta = "REGISTRO_TIPO_4_ERRADA";
				break;
			}
			case REGISTRO_TIPO_5_ERRADA:
			{
				rta = "REGISTRO_TIPO_5_ERRADA";
				break;
			}
			case REGISTRO_TIPO_6_ERRADA:
			{
				rta = "REGISTRO_TIPO_6_ERRADA";
				break;
			}
			case REGISTRO_TIPO_7_ERRADA:
			{
				rta = "REGISTRO_TIPO_7_ERRADA";
				break;
			}
			case REGISTRO_TIPO_8_ERRADA:
			{
				rta = "REGISTRO_TIPO_8_ERRADA";
				break;
			}
			case REGISTRO_TIPO_9_ERRADA:
			{
				rta = "REGISTRO_TIPO_9_ERRADA";
				break;
			}
			
			case REGISTRO_TIPO_10_ERRADA:
			{
				rta = "REGISTRO_TIPO_10_ERRADA";
				break;
			}
			
			case REGISTRO_TIPO_11_ERRADA:
			{
				rta = "REGISTRO_TIPO_11_ERRADA";
				break;
			}
			case ENCABEZADO:
			{
				rta = "ENCABEZADO";
				break;
			}
			case DETALLE:
			{
				rta = "DETALLE";
				break;
			}
			case REGISTRO_TIPO_3:
			{
				rta = "REGISTRO_TIPO_3";
				break;
			}
			case REGISTRO_TIPO_4:
			{
				rta = "REGISTRO_TIPO_4";
				break;
			}
			case REGISTRO_TIPO_5:
			{
				rta = "REGISTRO_TIPO_5";
				break;
			}
			case REGISTRO_TIPO_6:
			{
				rta = "REGISTRO_TIPO_6";
				break;
			}
			case REGISTRO_TIPO_7:
			{
				rta = "REGISTRO_TIPO_7";
				break;
			}
			case REGISTRO_TIPO_8:
			{
				rta = "REGISTRO_TIPO_8";
				break;
			}
			case REGISTRO_TIPO_9:
			{
				rta = "REGISTRO_TIPO_9";
				break;
			}
			case REGISTRO_TIPO_10:
			{
				rta = "REGISTRO_TIPO_10";
				break;
			}
			case REGISTRO_TIPO_11:
			{
				rta = "REGISTRO_TIPO_11";
				break;
			}
			case DESCONOCIDA:
			{
				rta = "DESCONOCIDA";
				break;
			}
			default:
			{
				break;
			}
		}
		
		return rta;
	}
	
	public String getTipoTexto()
	{
		return getTipoTexto(tipo);
	}
	
	public String getTipoCandidatoTexto()
	{
		return getTipoTexto(tipoCandidato);
	}
	
	public int getIndiceLinea() {
		return indiceLinea;
	}

	/**
	 * indiceLinea is zero-based: index 0 is line 1 of the file.
	 */
	public int getIndiceLineaEnArchivo() {
		return indiceLinea+1;
	}
	
	public void setIndiceLinea(int indiceLinea) {
		this.indiceLinea = indiceLinea;
	}
	
	public void setInfoBasica(String infoBasica) {
		this.infoBasica = infoBasica;
	}
	
	public String getInfoBasica() {
		return infoBasica;
	}

	public void setLineaConDiferencias(Boolean lineaConDiferencias) {
		this.lineaConDiferencias = lineaConDiferencias;
	}

	public boolean isLineaConDiferencias() {
		return lineaConDiferencias;
	}
	
	public void setCotizante(Cotizantes cotizante) {
		this.cotizante = cotizante;
	}

	public Cotizantes getCotizante() {
		return cotizante;
	}
	
	public TipoRegistro getTipoRegistro() {
		return tipoRegistro;
	}

	public void setTipoRegistro(TipoRegistro tipoRegistro) {
		this.tipoRegistro = tipoRegistro;
	}
	
	public String getTexto()
	{
		return toString();
	}
	
	public boolean isLongitudValida(String texto) {
		boolean rta = false;

		// A length is valid when it equals any of the four lengths of the record type;
		// tipoRegistro must be set.
		rta = texto.length() == tipoRegistro.getLongitud() || texto.length() == tipoRegistro.getLongitud2()
				|| texto.length() == tipoRegistro.getLongitud3() || texto.length() == tipoRegistro.getLongitud4();
		return rta;
	}
	
	public List<LineaCambioListener> getListenerCambios() {
		return listenerCambios;
	}

	public void addListenerCambio(LineaCambioListener listener) 
	{
		if(listenerCambios == null)
		{
			listenerCambios = new ArrayList<LineaCambioListener>();
		}
		
		// A listener already present by equals is not added twice.
		if(listenerCambios.indexOf(listener) < 0)
		{
			listenerCambios.add(listener);
		}
	}
	
	public void removeListenerCambio(LineaCambioListener listener) 
	{
		if(listener != null)
		{
			if(listenerCambios !=null && listenerCambios.size() > 0)
			{
				if(listenerCambios.indexOf(listener) >= 0)
				{
					listenerCambios.remove(listenerCambios.indexOf(listener));
				}
			}
		}
	}
	
	public void removeLinea(Linea linea)
	{
		linea = null;
	}
	
	public boolean isErrada() {
		boolean lineErrada = false;
		// A line counts as errored if it is flagged or holds any error, so setErrada(false) does
		// not clear it while errors remain.
		if(errada || (lstErrores != null && lstErrores.size() > 0)) {
			lineErrada = true;
		}
		return lineErrada;
	}

	public void setErrada(boolean errada) {
		this.errada = errada;
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		// The copy is rebuilt from this line's text through its record type instead of copying
		// fields. lstErrores is not taken from this line.
		Linea rta = tipoRegistro.getLinea(toString());
		rta.setTipo(this.getTipo());
		// Assigned directly after setTipo so the copy keeps this line's candidate rather than the
		// one setTipo may have recorded.
		rta.tipoCandidato = this.getTipoCandidato();
		rta.getLstErrores();
		rta.setCotizante(this.getCotizante());
		rta.setInfoBasica(this.getInfoBasica());
		rta.setLineaConDiferencias(this.isLineaConDiferencias());
		rta.setTipoRegistro(this.getTipoRegistro());
		return rta;
	}

	public ArrayList<String> getMensajesLinea() {
		return mensajesLinea;
	}

	public void setMensajesLinea(ArrayList<String> mensajesLinea) {
		this.mensajesLinea = mensajesLinea;
	}
	
	/**
	 * True when some error is correctable and its field is not in the given auto-correctable list.
	 */
	public boolean isErradoCorregible(List<String> camposCorregibleAuto) {
		boolean rta = false;
		for(ErrorTO error : lstErrores)
		{
			if(error.isCorregible() && !camposCorregibleAuto.contains(error.getIdCampo()))
			{
				rta = true;
				break;
			}
		}
		
		return rta;
	}
	
	public List<ErrorTO> getLstErrores() {
		return lstErrores;
	}

	public void setLstErrores(List<ErrorTO> lstErrores) {
		this.lstErrores = lstErrores;
	}

	@Override
	public int compareTo(Linea o) {
		return 0;
	}

	public int parseInt(String valor, CodigoError codigoError, String idCampo)
	{
		int rta = 0;
		
		try
		{
			// Only this overload trims before parsing.
			rta = Integer.parseInt(valor.trim());
		}
		catch(NumberFormatException e)
		{
			// For this code a non-numeric value records no error and still yields 0.
			if(!codigoError.equals(CodigoError.CLASE_RIESGO_EMPLEADO_NO_NUMERICO))
			{
				ErrorTO errores = new ErrorTO();
				errores.setError(codigoError);
				errores.setIdCampo(idCampo);
				errores.setDetalleError("" );
				errores.setValorEncontrado(valor);
				// Every parse helper stores indiceLinea minus one as the error's line index.
				errores.setIndiceLinea(indiceLinea-1);
				errores.setLinea(this);
				// Only the first error for each code is kept on a line. Later ones with the same
				// code are dropped, even if they are on other fields.
				if(!this.contieneError(codigoError.getCodigo()))
				{
					lstErrores.add(errores);
				}
			}
		}
		
		return rta;
	}
	
	/**
	 * Obtiene un valor doble de una cadena.
	 * @param valor Valor String con el dato double.
	 * @param codigoError Error generado si el valor String no es un valor double.
	 * @param idCampo identificador del campo que debía contener un double
	 * @return el valor double, o 0 si el valor no es válido
	 */
	public double parseDouble(String valor, CodigoError codigoError, String idCampo)
	{
		double rta = 0;
		String valorEsperado = "";
		try
		{
			//Si el campo no tiene punto en la posición uno y no incluye un -, el valor no tiene el formato esperado
			String valor1 = valor.length() > 1 ? valor.substring(1, 2) : "";
			
			// Accepted when the second character is a dot or the value has a minus. "0.50" gives
			// 0.5, while "12.5" is rejected and reported with 12.5 as the expected value.
			if(valor1 == null ||  valor1.contains(".") || valor.contains("-"))
			{
				rta = Double.parseDouble(valor);
			}
			else
			{
				valorEsperado = Double.parseDouble(valor)+"";
				// The value is numeric but in the wrong layout, so its parsed form travels with
				// the error. If it does not parse at all, no expected value is attached.
				throw new NumberFormatException("");
			}
			
			
		}
		catch(NumberFormatException e)
		{
			ErrorTO errores = new ErrorTO();
			errores.setError(codigoError);
			if(valorEsperado != null && !valorEsperado.equals(""))
			{
				errores.setLstValoresEsperados(new ArrayList<String>());
				errores.getLstValoresEsperados().add(valorEsperado);
			}
			
			errores.setIdCampo(idCampo);
			errores.setDetalleError("" );
			errores.setValorEncontrado(valor);
			errores.setIndiceLinea(indiceLinea-1);
			errores.setLinea(this);
			if(!this.contieneError(codigoError.getCodigo())) {
				lstErrores.add(errores);
			}	
		}
		
		return rta;
	}
	
	protected Date parseDate(String valor, CodigoError codigoError, String idCampo)
	{
		Date rta = null;
		
		// Blank input returns null and records no error.
		if(valor.trim().length() > 0)
		{	
			try
			{
				String anno = valor.split("-")[0];
				String mes = valor.split("-")[1];
				String dia = valor.split("-")[2];
				
				// Each part needs its exact digit count, so a one-digit month or day fails.
				if(anno.length()!= 4 || mes.length()!= 2 || dia.length()!= 2)
				{
					throw new Exception();
				}
				
				int anioFechaNovedad = Integer.parseInt(anno);
				int mesFechaNovedad = Integer.parseInt(mes);
				FechasUtil.obtenerUltimoDiaMes(anioFechaNovedad,mesFechaNovedad);
				
				// Only checks that the day is numeric; the result is unused.
				Integer.parseInt(dia);
				SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy-MM-dd");
				formatoFecha.setLenient(false);
				rta = formatoFecha.parse(valor);
			}
			catch(Exception e)
			{
				ErrorTO errores = new ErrorTO();
				errores.setError(codigoError);
				errores.setDetalleError("" );
				errores.setIndiceLinea(indiceLinea-1);
				errores.setLinea(this);
				errores.setIdCampo(idCampo);
				errores.setValorEncontrado(valor);
				if(!this.contieneError(codigoError.getCodigo()))
				{
					lstErrores.add(errores);
				}
			}
		}
		
		return rta;
	}	
	
	protected long parseLong(String valor, CodigoError codigoError, String idCampo)
	{
		// Returns -1 on failure, unlike parseInt, which returns 0.
		long rta = -1;
		try
		{
			rta = Long.parseLong(valor);
		}
		catch(NumberFormatException e)
		{
			ErrorTO errores = new ErrorTO();
			errores.setError(codigoError);
			errores.setDetalleError("" );
			errores.setIndiceLinea(indiceLinea-1);
			errores.setLinea(this);
			errores.setIdCampo(idCampo);
			errores.setValorEncontrado(valor);
			if(!this.contieneError(codigoError.getCodigo())) {
				lstErrores.add(errores);
			}
			
		}
		return rta;
	}
	
	public boolean isTieneErrores()
	{
		boolean rta = false;
		
		if(lstErrores != null && lstErrores.size() > 0)
		{
			rta = true;
		}
		return rta;
	}
	
	/**
	 * Informa si el registro contiene al menos un ERROR NO corregible
	 * @return boolean
	 */
	public boolean isErradoNOCorregible() {
		boolean rta = false;
		
		if(lstErrores != null && lstErrores.size() > 0) {
			for(ErrorTO error : lstErrores) {
				
				if(!error.isCorregible()){
					rta = true;
					break;
				}
			}
		}
		
		return rta;
	}
	
	/**
	 * Determina si un campo específico de la línea está errado
	 * @param identificadorCampo Identificador del campo a evaluar
	 * @return boolean
	 */
	public boolean isCampoErrado(String identificadorCampo)
	{
		boolean esErrado = false;
		if(lstErrores != null && lstErrores.size() > 0)
		{
			for(ErrorTO error : lstErrores)
			{
				if(error.getIdCampo().equals(identificadorCampo))
				{
					esErrado = true;
					break;
				}
			}
		}
		
		return esErrado;
	}
	
	/**
	 * Returns the matching field's own identifier (matched ignoring case), so the result carries
	 * the layout's casing. Null when there is no record type or no match.
	 */
	public String getNuevo(String key) {
		String rta = null;
		EstructuraCampo ecampo = new EstructuraCampo(key);
		
		if(tipoRegistro != null){
			if(tipoRegistro.getCampos().contains(ecampo)){
				rta = tipoRegistro.getCampos().get(tipoRegistro.getCampos().indexOf(ecampo)).getIdentificador();
			}
		}
		return rta;
	}
	
	public boolean isValidar(ICondicionParaValidarCampo condicion, String identificadoCampo) {
		// Passes a null varargs array, not an empty one.
		return isValidar(identificadoCampo, condicion, null);
	}
	
	public boolean isValidar(String identificadoCampo, ICondicionParaValidarCampo condicion, String...valores ) {
		boolean rta = false;
		
		if(validar && condicion != null)
		{
			rta = condicion.debeValidar(identificadoCampo,valores);
		}
		return rta;
	}

	/**
	 * Ignores the identifier and reports only the flag.
	 */
	public boolean isValidar(String identificadorCampo) {
		return validar;
	}

	public ConcurrentHashMap<String, ArrayList<String>> getValoresPosibles() {
		return valoresPosibles;
	}

	public void setValoresPosibles(
			ConcurrentHashMap<String, ArrayList<String>> valoresPosibles) {
		this.valoresPosibles = valoresPosibles;
	}
	
	public ConcurrentHashMap<String, String> getCamposEstructura() {
		return camposEstructura;
	}

	public void setCamposEstructura(
			ConcurrentHashMap<String, String> camposEstructura) {
		this.camposEstructura = camposEstructura;
	}
	
	public StringBuffer completarCadena(StringBuffer cadena, String valor, String identificadoCampo) {
		if(tipoRegistro != null){
			for(EstructuraCampo estructura: tipoRegistro.getCampos()){
				// Exact, case-sensitive match; when no field matches, nothing is appended.
				if(estructura.getIdentificador().equals(identificadoCampo)){
					cadena.append(
							Cadenas.completarCadena(valor, estructura.getLongitud(), estructura.getTipoCampo().equals("N") || estructura.getTipoCampo().equals("D")));
					break;
				}
			}
		}
		return cadena;
	}
	
	public boolean contieneError(int codigoError) {
		boolean tieneError = false;
		for(ErrorTO error: lstErrores) {
			// Matches on the code alone.
			if(codigoError == error.getError().getCodigo()) {
				tieneError = true;
				break;
			}
		}
		return tieneError;
	}

	
	public boolean contieneError(int codigoError, String descripcion) {
		boolean tieneError = false;
		// A null or empty description always gives false. Otherwise both the code and either the
		// code's description or the error's detail must match.
		if(descripcion != null && !descripcion.isEmpty()) {
			for(ErrorTO error: lstErrores) {
				if(codigoError == error.getError().getCodigo() && (descripcion.equals(error.getError().getDescripcion())|| descripcion.equals(error.getDetalleError()))) {
					tieneError = true;
					break;
				}
			}
		}
		return tieneError;
	}
	
	
	/**
	 * The silent variants record nothing and ignore codigoError and idCampo. They return -1 (or 0
	 * for double) on failure and do not trim.
	 */
	protected long parseLongSinError(String valor, CodigoError codigoError, String idCampo)
	{
		long rta = -1;
		try
		{
			rta = Long.parseLong(valor);
		}
		catch(NumberFormatException e)
		{
		}
		return rta;
	}
	
	protected int parseIntSinError(String valor, CodigoError codigoError, String idCampo)
	{
		int rta = -1;
		try
		{
			rta = Integer.parseInt(valor);
		}
		catch(NumberFormatException e)
		{
		}
		return rta;
	}
	
	/**
	 * Obtiene un valor doble de una cadena sin registrar errores.
	 * @param valor Valor String con el dato double.
	 * @param codigoError No se utiliza.
	 * @param idCampo No se utiliza.
	 * @return el valor double, o 0 si el valor no es válido
	 */
	public double parseDoubleSinErrores(String valor, CodigoError codigoError, String idCampo)
	{
		double rta = 0;
		try
		{
			rta = Double.parseDouble(valor);
		}
		catch(NumberFormatException e)
		{
		}
		
		return rta;
	}
	
	/**
	 * Like the three-argument parseInt, but without trimming, and the error carries valorEsperado
	 * as its expected value.
	 */
	public int parseInt(String valor, CodigoError codigoError, String idCampo, String valorEsperado)
	{
		int rta = 0;
		
		try
		{
			rta = Integer.parseInt(valor);
		}
		catch(NumberFormatException e)
		{
			if(!codigoError.equals(CodigoError.CLASE_RIESGO_EMPLEADO_NO_NUMERICO))
			{
				ErrorTO errores = new ErrorTO();
				errores.setError(codigoError);
				errores.setLstValoresEsperados(new ArrayList<String>());
				errores.getLstValoresEsperados().add(valorEsperado);
				errores.setIdCampo(idCampo);
				errores.setDetalleError("" );
				errores.setValorEncontrado(valor);
				errores.setIndiceLinea(indiceLinea-1);
				errores.setLinea(this);
				if(!this.contieneError(codigoError.getCodigo())) {
					lstErrores.add(errores);
				}
			}
		}
		
		return rta;
	}
	
	public boolean contieneDescripcionError(String descripcion){
		boolean tieneError = false;
		for(ErrorTO error: lstErrores) {
			// Matches the code's description only, not the error's detail.
			if(descripcion.equals(error.getError().getDescripcion())) {
				tieneError = true;
				break;
			}
		}
		return tieneError;
	}

	public TipoArchivo getTipoArchivo() {
		return tipoArchivo;
	}

	public void setTipoArchivo(TipoArchivo tipoArchivo) {
		this.tipoArchivo = tipoArchivo;
	}
	
}
