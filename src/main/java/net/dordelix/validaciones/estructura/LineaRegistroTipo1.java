/*
 * Parses and holds one type 1 record of a fixed-width file. The constructor that takes a
 * TipoRegistro and a line cuts fields "1-2" to "1-22" out of the raw text at the positions the
 * TipoRegistro gives, trims the text fields and turns the numeric ones into int or long. toString
 * rebuilds a fixed-width line from the current values, in the order of the TipoRegistro's fields,
 * with getValorCampo as the single mapping from a field identifier back to a value. Other state,
 * such as the validation flags, the contributor record and the maps, is never read from the line
 * and is filled in afterwards through setters. Several checks branch on the tipoPlanilla code
 * combined with those flags.
 */
package net.dordelix.validaciones.estructura;

import com.jtccia.util.FechasUtil;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.dordelix.validaciones.entidad.RegistroAportante;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.general.FinalidadPlanilla;

/**
 * Instances come either from parsing raw text or from copying a generic Linea; only the parsing
 * path fills the type 1 fields.
 */
public class LineaRegistroTipo1 extends Linea implements Serializable{

	/**
	 * A fixed id keeps serialized instances readable across builds as long as the field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = -3566410486930303895L;
	
	/**
	 * asignarDatos fills the fields from here to codigoOperadorInfo from fields "1-2" to "1-22",
	 * except the two administradora fields; when the object is built another way, numbers stay 0
	 * and text stays null.
	 */
	private int modalidadPlanilla;
	private int secuencia;
	private String razonSocial;
	private String tipoDocumento;
	private String numeroDocumento;
	private int digitoVerificacion;
	private String tipoPlanilla;
	private String numeroPlanillaAsociada;
	private String fechaPagoPlanillaAsociada;
	private String formaPresentacion;
	private String codigoSucursalAportante;
	private String nombreSucursalAportante;
	private String codigoARP;
	private String periodoNoSalud;
	private String periodoSalud;
	private String numeroPlanilla;
	private String fechaPagoPlanilla;
	/**
	 * These two are not cut from the line and only their setters fill them; getValorCampo never
	 * returns them, so toString does not write them.
	 */
	private String digitoVerificacionAdministradora;
	private String nitVerificacionAdministradora;
	private int numeroEmpleados;
	/**
	 * A long is parsed here through parseLong, so a payroll total beyond the int range still fits.
	 */
	private long valorNomina;
	private int tipoAportante;
	private int codigoOperadorInfo;
	/**
	 * When set, this makes isPlanillaAsociada true for every tipoPlanilla, and for type J it makes
	 * validarTopesMinimos return false.
	 */
	private boolean isPlanillaJValidarPlanillaAsociada;
	private int nroTotalEmpleadosPlanilla;
	private RegistroAportante registroAportante;
	/**
	 * Keeps the raw, untrimmed text; subString reads from it, while toString never does.
	 */
	private String lineaCadena;
	/**
	 * These flags start false and are changed only by callers; no method here derives them from
	 * the line.
	 */
	private boolean validaTopesRedondeos=false;
	private boolean validaCotizancionTarifas=false;
	private boolean planillaXUgpp=false;
	private boolean calculaInteres=false;
	private int cantCorregirAuto=0;
	private String tipoCambio;
	private FinalidadPlanilla finalidadPlanilla;
	private boolean periodoAnticipado=false;
	private boolean omisionPago=false;
	private int tipoArchivoExcelN=0;
	private boolean cargueInicio=false;
	private boolean cotizantesMismoPeriodo=false;
	private String originador;
	private boolean isGeneracionManual=false;
	private boolean debeSerElectronica=false;
	private String correo;
	private String fax;
	private String telefono;
	private String naturalezaJuridica;
	private char tipoPersona;
	private char claseAportante;
	//Mapa para cargar los ibc de maternidad cuando es aportacion patronal.
	private Map<String,Long> ibcMadresSustitutas;
	/**
	 * Maps string keys to lists of type 2 lines and is filled only through its setter; as a
	 * ConcurrentHashMap it rejects null keys and null values.
	 */
	private ConcurrentHashMap<String,List<LineaRegistroTipo2>> mapaLineasPlanillaNPaga;
	
	
	/**
	 * Assigns nothing, so every field keeps its default (0, null or false) until setters fill it.
	 */
	public LineaRegistroTipo1() {	}
	
	/**
	 * Order matters: tipoRegistro and lineaCadena must be assigned before asignarDatos, which
	 * reads both. validar is set only after parsing has finished without throwing.
	 */
	public LineaRegistroTipo1(TipoRegistro tr, String cadena, int indiceLinea) {
		tipoRegistro = tr;
		tipo = 1;
		setIndiceLinea(indiceLinea);
		this.lineaCadena= cadena;
		asignarDatos();
		validar = true;
	}
	
	/**
	 * Copies only state inherited from Linea, and tipo comes from the source rather than being
	 * forced to 1. The type 1 fields and lineaCadena stay unset, so methods calling
	 * tipoPlanilla.equals throw NullPointerException until setTipoPlanilla is called.
	 */
	public LineaRegistroTipo1(Linea linea){
		setIndiceLinea(linea.getIndiceLinea());
		setTipo(linea.getTipo());
		tipoCandidato = linea.getTipoCandidato();
		setCotizante(linea.getCotizante());
		setInfoBasica(linea.getInfoBasica());
		setLineaConDiferencias(linea.isLineaConDiferencias());
		setTipoRegistro(linea.getTipoRegistro());
	}
	
	/**
	 * Each field takes three steps: look up its EstructuraCampo by identifier, take
	 * substring(posInicial, posFinal) with an exclusive end, then parse or trim. For example,
	 * posInicial 5 and posFinal 9 take the four characters at indexes 5 to 8. An identifier
	 * missing from the map leaves estructura null and throws NullPointerException. A line shorter
	 * than posFinal throws StringIndexOutOfBoundsException, so parsing stops at the first such
	 * field.
	 */
	private void asignarDatos(){
		EstructuraCampo estructura = null;
		String valor = "";
		
		estructura = tipoRegistro.getMapEstructura().get("1-2");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		// Numeric fields go through the inherited parseInt or parseLong with a CodigoError and the
		// field identifier, tying a bad value to that field. Text fields are only trimmed, so a
		// blank text field becomes "" rather than null.
		this.modalidadPlanilla = parseInt(valor, CodigoError.MODALIDAD_PLANILLA_1, "1-2");
		
		estructura = tipoRegistro.getMapEstructura().get("1-3");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.secuencia = parseInt(valor, CodigoError.SECUENCIA_1, "1-3");
		
		estructura = tipoRegistro.getMapEstructura().get("1-4");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.razonSocial = valor.trim();
		
		estructura = tipoRegistro.getMapEstructura().get("1-5");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.tipoDocumento = valor.trim();
		
		estructura = tipoRegistro.getMapEstructura().get("1-6");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.numeroDocumento = valor.trim();
		
		estructura = tipoRegistro.getMapEstructura().get("1-7");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.digitoVerificacion = parseInt(valor, CodigoError.DIGITO_VERIFICACION_3, "1-7");
		
		estructura = tipoRegistro.getMapEstructura().get("1-8");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.tipoPlanilla = valor.trim();
		
		estructura = tipoRegistro.getMapEstructura().get("1-9");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.numeroPlanillaAsociada = valor.trim();
		
		estructura = tipoRegistro.getMapEstructura().get("1-10");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.fechaPagoPlanillaAsociada = valor.trim();
		
		estructura = tipoRegistro.getMapEstructura().get("1-11");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.formaPresentacion = valor.trim();
		
		estructura = tipoRegistro.getMapEstructura().get("1-12");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.codigoSucursalAportante = valor.trim();
		
		estructura = tipoRegistro.getMapEstructura().get("1-13");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.nombreSucursalAportante = valor.trim();
		
		estructura = tipoRegistro.getMapEstructura().get("1-14");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.codigoARP = valor.trim();
		
		estructura = tipoRegistro.getMapEstructura().get("1-15");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.periodoNoSalud = valor.trim();
		
		estructura = tipoRegistro.getMapEstructura().get("1-16");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.periodoSalud = valor.trim();
		
		
		estructura = tipoRegistro.getMapEstructura().get("1-17");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.numeroPlanilla = valor.trim();
		
		estructura = tipoRegistro.getMapEstructura().get("1-18");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.fechaPagoPlanilla = valor.trim();
		
		estructura = tipoRegistro.getMapEstructura().get("1-19");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.numeroEmpleados = parseInt(valor, CodigoError.NUMERO_EMPLEADOS_2, "1-19");
		
		estructura = tipoRegistro.getMapEstructura().get("1-20");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.valorNomina = parseLong(valor, CodigoError.VALOR_NOMINA_1, "1-20");
		
		estructura = tipoRegistro.getMapEstructura().get("1-21");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.tipoAportante = parseInt(valor, CodigoError.TIPO_APORTANTE_4, "1-21");
		
		estructura = tipoRegistro.getMapEstructura().get("1-22");
		valor = lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
		this.codigoOperadorInfo = parseInt(valor, CodigoError.OPERADOR_1, "1-22");		
	}
	

	public int getModalidadPlanilla() {
		return modalidadPlanilla;
	}

	public int getSecuencia() {
		return secuencia;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public String getTipoDocumento() {
		return tipoDocumento;
	}

	public String getNumeroDocumento() {
		return numeroDocumento;
	}

	public int getDigitoVerificacion() {
		return digitoVerificacion;
	}

	public String getTipoPlanilla() {
		return tipoPlanilla;
	}

	public String getNumeroPlanillaAsociada() {
		return numeroPlanillaAsociada;
	}

	public String getFechaPagoPlanillaAsociada() {
		return fechaPagoPlanillaAsociada;
	}

	public String getFormaPresentacion() {
		return formaPresentacion;
	}

	public String getCodigoSucursalAportante() {
		return codigoSucursalAportante;
	}

	public String getNombreSucursalAportante() {
		return nombreSucursalAportante;
	}

	public String getCodigoARP() {
		return codigoARP;
	}

	public String getPeriodoNoSalud() {
		return periodoNoSalud;
	}

	/**
	 * Parses the part before the first hyphen of periodoNoSalud, or the whole value when it has no
	 * hyphen. Any failure, such as a null period or non-numeric text, is caught, its stack trace
	 * is printed, and 0 is returned. Integer.valueOf does not trim, which is why the trimming in
	 * asignarDatos matters.
	 */
	public int getAnnoPeriodoNOSalud(){
		int rta = 0;
		try {
			rta = Integer.valueOf(getPeriodoNoSalud().split("-")[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rta;
	}
	
	/**
	 * Parses the second hyphen-separated part. With no hyphen, index 1 is out of bounds; that
	 * failure is caught like the others and gives 0.
	 */
	public int getMesPeriodoNOSalud(){
		int rta = 0;
		try {
			rta = Integer.valueOf(getPeriodoNoSalud().split("-")[1]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rta;
	}
	
	public String getPeriodoSalud() {
		return periodoSalud;
	}
	
	/**
	 * Same rule as getAnnoPeriodoNOSalud, applied to periodoSalud; failures give 0.
	 */
	public int getAnnoPeriodoSalud(){
		int rta = 0;
		try {
			rta = Integer.valueOf(getPeriodoSalud().split("-")[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rta;
	}
	
	/**
	 * Same rule as getMesPeriodoNOSalud, applied to periodoSalud; a missing second part gives 0.
	 */
	public int getMesPeriodoSalud(){
		int rta = 0;
		try {
			rta = Integer.valueOf(getPeriodoSalud().split("-")[1]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rta;
	}

	public String getNumeroPlanilla() {
		return numeroPlanilla;
	}

	public String getFechaPagoPlanilla() {
		return fechaPagoPlanilla;
	}
	

	public int getNumeroEmpleados() {
		return numeroEmpleados;
	}

	public long getValorNomina() {
		return valorNomina;
	}

	public int getTipoAportante() {
		return tipoAportante;
	}

	public int getCodigoOperadorInfo() {
		return codigoOperadorInfo;
	}
	
	/**
	 * Built through toString, so the text reflects the current field values, including any setter
	 * changes, not lineaCadena.
	 */
	@Override
	public String getTexto(){
		return this.toString();
	}
	
	

	public RegistroAportante getRegistroAportante() {
		return registroAportante;
	}

	public void setRegistroAportante(RegistroAportante registroAportante) {
		this.registroAportante = registroAportante;
	}

	public void addError() {
	}

	public String getLineaCadena() {
		return lineaCadena;
	}

	public void setLineaCadena(String lineaCadena) {
		this.lineaCadena = lineaCadena;
	}

	public void setModalidadPlanilla(int modalidadPlanilla) {
		this.modalidadPlanilla = modalidadPlanilla;
	}

	public void setSecuencia(int secuencia) {
		this.secuencia = secuencia;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public void setTipoDocumento(String tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}

	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}

	public void setDigitoVerificacion(int digitoVerificacion) {
		this.digitoVerificacion = digitoVerificacion;
	}

	public void setTipoPlanilla(String tipoPlanilla) {
		this.tipoPlanilla = tipoPlanilla;
	}

	public void setNumeroPlanillaAsociada(String numeroPlanillaAsociada) {
		this.numeroPlanillaAsociada = numeroPlanillaAsociada;
	}

	public void setFechaPagoPlanillaAsociada(String fechaPagoPlanillaAsociada) {
		this.fechaPagoPlanillaAsociada = fechaPagoPlanillaAsociada;
	}

	public void setFormaPresentacion(String formaPresentacion) {
		this.formaPresentacion = formaPresentacion;
	}

	public void setCodigoSucursalAportante(String codigoSucursalAportante) {
		this.codigoSucursalAportante = codigoSucursalAportante;
	}

	public void setNombreSucursalAportante(String nombreSucursalAportante) {
		this.nombreSucursalAportante = nombreSucursalAportante;
	}

	public void setCodigoARP(String codigoARP) {
		this.codigoARP = codigoARP;
	}

	public void setPeriodoNoSalud(String periodoNoSalud) {
		this.periodoNoSalud = periodoNoSalud;
	}

	public void setPeriodoSalud(String periodoSalud) {
		this.periodoSalud = periodoSalud;
	}

	public void setNumeroPlanilla(String numeroPlanilla) {
		this.numeroPlanilla = numeroPlanilla;
	}

	public void setFechaPagoPlanilla(String fechaPagoPlanilla) {
		this.fechaPagoPlanilla = fechaPagoPlanilla;
	}

	
	public void setNumeroEmpleados(int numeroEmpleados) {
		this.numeroEmpleados = numeroEmpleados;
	}

	public void setValorNomina(long valorNomina) {
		this.valorNomina = valorNomina;
	}

	public void setTipoAportante(int tipoAportante) {
		this.tipoAportante = tipoAportante;
	}

	public void setCodigoOperadorInfo(int codigoOperadorInfo) {
		this.codigoOperadorInfo = codigoOperadorInfo;
	}
	
	/**
	 * Returns the raw, untrimmed slice of lineaCadena for any field identifier, regardless of the
	 * parsed fields. It throws like asignarDatos on an unknown identifier or a short line, and
	 * throws NullPointerException when lineaCadena was never set.
	 */
	public String subString(String identificadorCampo){
		EstructuraCampo estructura = tipoRegistro.getMapEstructura().get(identificadorCampo);
		return lineaCadena.substring(estructura.getPosInicial(), estructura.getPosFinal());
	}
	
	/**
	 * <b>Descripcion:</b>	
	 * <BR>Metodo toString
	 * <B>Retorno:</B>
	 * @return String
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Output starts with tipoRegistro.getInicio(), then appends every field in getCampos
		// order. Each field is padded by Cadenas.completarCadena to its length, with the flag true
		// for field types "N" and "D".
		StringBuffer rta=new StringBuffer();
		
		if(tipoRegistro!=null){
			rta.append(tipoRegistro.getInicio() );
			
			for(EstructuraCampo estructura: tipoRegistro.getCampos()){
				String valorCampo = getValorCampo(estructura.getIdentificador());
				
				// A null value is written as padding only for an obligatory field; otherwise it is
				// left out, and the later fields shift left. getValorCampo returns "" for unknown
				// identifiers, so those fields are always written as padding.
				if(valorCampo!=null){
					rta.append(Cadenas.completarCadena(valorCampo, estructura.getLongitud(), estructura.getTipoCampo().equals("N")||estructura.getTipoCampo().equals("D")) );
				}else if(estructura.isObligatorio()){
					rta.append(Cadenas.completarCadena("", estructura.getLongitud(), estructura.getTipoCampo().equals("N")||estructura.getTipoCampo().equals("D")));
				}
			}
		}else{
			rta.append("N/A");
		}
		
		return rta.toString();
	}
	
	/**
	 * Maps an identifier to its current value, for use by toString. Numbers become decimal text by
	 * string concatenation, so 0 becomes "0". Text fields come back as stored and may be null.
	 * Identifiers outside "1-2" to "1-22" return "", so a new layout field needs a branch here or
	 * it is written as blank padding.
	 */
	public String getValorCampo(String identificadorCampo){
		String valor ="";
		
		if ("1-2".equals(identificadorCampo))
			valor = this.modalidadPlanilla+"";
		else if ("1-3".equals(identificadorCampo))
			valor = this.secuencia+"";
		else if ("1-4".equals(identificadorCampo))
			valor = this.razonSocial;
		else if ("1-5".equals(identificadorCampo))
			valor = this.tipoDocumento;
		else if ("1-6".equals(identificadorCampo))
			valor = this.numeroDocumento;
		else if ("1-7".equals(identificadorCampo))
			valor = this.digitoVerificacion+"";
		else if ("1-8".equals(identificadorCampo))
			valor = this.tipoPlanilla;
		else if ("1-9".equals(identificadorCampo))
			valor = this.numeroPlanillaAsociada;
		else if ("1-10".equals(identificadorCampo))
			valor = this.fechaPagoPlanillaAsociada;
		else if ("1-11".equals(identificadorCampo))
			valor = this.formaPresentacion;
		else if ("1-12".equals(identificadorCampo))
			valor = this.codigoSucursalAportante;
		else if ("1-13".equals(identificadorCampo))
			valor = this.nombreSucursalAportante;
		else if ("1-14".equals(identificadorCampo))
			valor = this.codigoARP;
		else if ("1-15".equals(identificadorCampo))
			valor = this.periodoNoSalud;
		else if ("1-16".equals(identificadorCampo))
			valor = this.periodoSalud;
		else if ("1-17".equals(identificadorCampo))
			valor = this.numeroPlanilla;
		else if ("1-18".equals(identificadorCampo))
			valor = this.fechaPagoPlanilla;
		else if ("1-19".equals(identificadorCampo))
			valor = this.numeroEmpleados+"";
		else if ("1-20".equals(identificadorCampo))
			valor = this.valorNomina+"";
		else if ("1-21".equals(identificadorCampo))
			valor = this.tipoAportante+"";
		else if ("1-22".equals(identificadorCampo))
			valor = this.codigoOperadorInfo+"";
		
		return valor;
	}
	
	/**
	 * Builds midnight on the first day of the pension period's month in the default time zone. One
	 * is subtracted because Calendar months start at 0, so month 1 becomes MONTH 0. If period
	 * parsing failed, year 0 and month -1 reach a Calendar that is lenient by default, which rolls
	 * the values over instead of throwing.
	 */
	public Date getFechaPeriodoPension() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, getAnnoPeriodoNOSalud());
		calendar.set(Calendar.MONTH, getMesPeriodoNOSalud()-1);
		calendar.set(Calendar.DATE, 1);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}
	
	/**
	 * Returns true only for X, U, F, N, J and M, and false for any other code. All three true
	 * branches give the same result. tipoPlanilla must not be null.
	 */
	public boolean validarPorPlanilla() {
		if (tipoPlanilla.equals("X") ||
				tipoPlanilla.equals("U") ||
				tipoPlanilla.equals("F")) {
			return true;
		}else if(tipoPlanilla.equals("N") || tipoPlanilla.equals("J")){
			return true;
		}
		else if(tipoPlanilla.equals("M")){
			return true;
		}
		return false;
	}


	/**
	 * True for N, U and F; for X only when planillaXUgpp is set; and for any code when
	 * isPlanillaJValidarPlanillaAsociada is set. For example, X with both flags false gives false.
	 * tipoPlanilla is read first, so it must not be null.
	 */
	public boolean isPlanillaAsociada() {
		if ((tipoPlanilla.equals("X") && isPlanillaXUgpp()) ||
				tipoPlanilla.equals("N")||tipoPlanilla.equals("U")||
				tipoPlanilla.equals("F") || isPlanillaJValidarPlanillaAsociada) {
			return true;
		}
		return false;
	}


	public boolean isValidaTopesRedondeos() {
		return validaTopesRedondeos;
	}


	public void setValidaTopesRedondeos(boolean validaTopesRedondeos) {
		this.validaTopesRedondeos = validaTopesRedondeos;
	}


	public boolean isValidaCotizancionTarifas() {
		return validaCotizancionTarifas;
	}


	public void setValidaCotizancionTarifas(boolean validaCotizancionTarifas) {
		this.validaCotizancionTarifas = validaCotizancionTarifas;
	}


	public boolean isPlanillaXUgpp() {
		return planillaXUgpp;
	}


	public void setPlanillaXUgpp(boolean planillaXUgpp) {
		this.planillaXUgpp = planillaXUgpp;
	}


	public boolean isCalculaInteres() {
		return calculaInteres;
	}


	public void setCalculaInteres(boolean calculaInteres) {
		this.calculaInteres = calculaInteres;
	}


	public int getCantCorregirAuto() {
		return cantCorregirAuto;
	}


	public void setCantCorregirAuto(int cantCorregirAuto) {
		this.cantCorregirAuto = cantCorregirAuto;
	}


	public String getTipoCambio() {
		return tipoCambio;
	}


	public void setTipoCambio(String tipoCambio) {
		this.tipoCambio = tipoCambio;
	}


	public FinalidadPlanilla getFinalidadPlanilla() {
		return finalidadPlanilla;
	}


	public void setFinalidadPlanilla(FinalidadPlanilla finalidadPlanilla) {
		this.finalidadPlanilla=finalidadPlanilla;
	}

	public boolean isPeriodoAnticipado() {
		return periodoAnticipado;
	}

	public void setPeriodoAnticipado(boolean periodoAnticipado) {
		this.periodoAnticipado=periodoAnticipado;
	}
	
	public boolean isOmisionPago() {
		return omisionPago;
	}

	public void setOmisionPago(boolean omisionPago) {
		this.omisionPago = omisionPago;
	}

	public int getTipoArchivoExcelN() {
		return tipoArchivoExcelN;
	}

	public void setTipoArchivoExcelN(int tipoArchivoExcelN) {
		this.tipoArchivoExcelN = tipoArchivoExcelN;
	}

	public boolean isCargueInicio() {
		return cargueInicio;
	}

	public void setCargueInicio(boolean cargueInicio) {
		this.cargueInicio = cargueInicio;
	}

	public boolean isCotizantesMismoPeriodo() {
		return cotizantesMismoPeriodo;
	}

	public void setCotizantesMismoPeriodo(boolean cotizantesMismoPeriodo) {
		this.cotizantesMismoPeriodo=cotizantesMismoPeriodo;
	}

	public String getOriginador() {
		return originador;
	}

	public void setOriginador(String originador) {
		this.originador = originador;
	}
	
	/**
	 * <b>Descripcion:</b>
	 * <BR>Metodo getFechaPago
	 * <b>Retorno:</b>
	 * @return LocalDate
	 */
	public LocalDate getFechaPago(){
		// A null or empty fechaPagoPlanilla returns null without calling FechasUtil, so callers
		// must handle null.
		LocalDate rta=null;
		if(fechaPagoPlanilla!=null && !fechaPagoPlanilla.equals("")){
			rta=FechasUtil.convertStringLocalDate(fechaPagoPlanilla);
		}
		return rta;
	}
	
	public List<String> getPlanillaCodigoArlObligatorio(){
		// Builds a new fixed-size list on each call; add or remove on it throws
		// UnsupportedOperationException.
		return Arrays.asList("E", "S", "T", "K");
	}
	
	/**
	 * Metodo que valida si por planilla asociada e su tipo de entidad de la salud no se permite 
	 * recalcular intereses
	 * @return boolean
	 */
	public boolean noValidaInteresesPlanilla(){
		// True for J, for A, and for N when the contributor's tipoEntidad is 1. Short-circuit
		// evaluation reaches getRegistroAportante only for code N, so the contributor record must
		// be set before calling with N but may be unset for other codes.
		if((getTipoPlanilla().equals("N") && getRegistroAportante().getTipoEntidad()==1) || 
				getTipoPlanilla().equals("J") || 
				getTipoPlanilla().equals("A")){
			return true;
		}
		return false;
	}

	/**
	 * <b>Descripcion:</b>
	 * <BR>Metodo validarTopesMinimos
	 * <b>Retorno:</b>
	 * @return boolean
	 */
	public boolean validarTopesMinimos(){
		// The condition reduces to type J with isPlanillaJValidarPlanillaAsociada set, the only
		// case that returns false. For example, J with the flag false gives true, and every other
		// code gives true.
		boolean esValido=true;
		if(this.tipoPlanilla.equals("J") && 
				(!this.tipoPlanilla.equals("J") || isPlanillaJValidarPlanillaAsociada)){
			esValido=false;
		}
		return esValido;
	}
	
	/**	<b>Retorno:</b><br>
	 * @return isPlanillaJValidarPlanillaAsociada
	 */
	public boolean isPlanillaJValidarPlanillaAsociada() {
		return isPlanillaJValidarPlanillaAsociada;
	}
	
	/**
	 * @param isPlanillaJValidarPlanillaAsociada - isPlanillaJValidarPlanillaAsociada
	 * a asignar
	 */
	public void setPlanillaJValidarPlanillaAsociada(
			boolean isPlanillaJValidarPlanillaAsociada) {
		this.isPlanillaJValidarPlanillaAsociada = isPlanillaJValidarPlanillaAsociada;
	}
	
	/**
	 * @return nroTotalEmpleadosPlanilla
	 */
	public int getNroTotalEmpleadosPlanilla() {
		return nroTotalEmpleadosPlanilla;
	}
	
	/**
	 * @param nroTotalEmpleadosPlanilla - nroTotalEmpleadosPlanilla a asignar
	 */
	public void setNroTotalEmpleadosPlanilla(int nroTotalEmpleadosPlanilla) {
		this.nroTotalEmpleadosPlanilla = nroTotalEmpleadosPlanilla;
	}

	

	public Map<String, Long> getIbcMadresSustitutas() {
		return ibcMadresSustitutas;
	}

	public void setIbcMadresSustitutas(Map<String, Long> ibcMadresSustitutas) {
		this.ibcMadresSustitutas = ibcMadresSustitutas;
	}

	/**	<b>Retorno:</b><br>
	 * @return isGeneracionManual
	 */
	public boolean isGeneracionManual() {
		return isGeneracionManual;
	}
	
	/**
	 * @param isGeneracionManual - isGeneracionManual a asignar
	 */
	public void setGeneracionManual(boolean isGeneracionManual) {
		this.isGeneracionManual = isGeneracionManual;
	}
	
	/**	<b>Retorno:</b><br>
	 * @return debeSerElectronica
	 */
	public boolean isDebeSerElectronica() {
		return debeSerElectronica;
	}
	
	/**
	 * @param debeSerElectronica - debeSerElectronica a asignar
	 */
	public void setDebeSerElectronica(boolean debeSerElectronica) {
		this.debeSerElectronica = debeSerElectronica;
	}
	/**	<b>Retorno:</b><br>
	 * @return mapaLineasPlanillaNPaga
	 */
	public ConcurrentHashMap<String, List<LineaRegistroTipo2>> getMapaLineasPlanillaNPaga() {
		return mapaLineasPlanillaNPaga;
	}
	
	/**
	 * @param mapaLineasPlanillaNPaga - mapaLineasPlanillaNPaga a asignar
	 */
	public void setMapaLineasPlanillaNPaga(
			ConcurrentHashMap<String, List<LineaRegistroTipo2>> mapaLineasPlanillaNPaga) {
		this.mapaLineasPlanillaNPaga = mapaLineasPlanillaNPaga;
	}

	/**
	 * @return the correo
	 */
	public String getCorreo() {
		return correo;
	}

	/**
	 * @param correo
	 *            the correo to set
	 */
	public void setCorreo(String correo) {
		this.correo = correo;
	}

	/**
	 * @return the fax
	 */
	public String getFax() {
		return fax;
	}

	/**
	 * @return the telefono
	 */
	public String getTelefono() {
		return telefono;
	}

	public String getNaturalezaJuridica(){
		return naturalezaJuridica;
	}

	public void setNaturalezaJuridica(String naturalezaJuridica){
		this.naturalezaJuridica=naturalezaJuridica;
	}

	public char getTipoPersona(){
		return tipoPersona;
	}

	public void setTipoPersona(char tipoPersona){
		this.tipoPersona=tipoPersona;
	}
	
	public char getClaseAportante(){
		return claseAportante;
	}
	
	public void setClaseAportante(char clase){
		claseAportante=clase;
	}

	
	/**
	 * @param fax
	 *            the fax to set
	 */
	public void setFax(String fax) {
		this.fax = fax;
	}

	/**
	 * @param telefono
	 *            the telefono to set
	 */
	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public String getDigitoVerificacionAdministradora() {
		return digitoVerificacionAdministradora;
	}

	public void setDigitoVerificacionAdministradora(String digitoVerificacionAdministradora) {
		this.digitoVerificacionAdministradora = digitoVerificacionAdministradora;
	}
	
	/**
	 * Devuelve el nit de la entidad administradora
	 * @return Nit de la entidad administradora
	 */
	public String getNitAdministradora(){
		// Returns nitVerificacionAdministradora, which only setNitAdministradora fills; it is
		// never read from the line.
		return nitVerificacionAdministradora;
	}

	/**
	 * Asigna el nit de la entidad administradora de la planilla
	 * @param nitVerificacionAdministradora Nit de la entidad administradora 
	 */
	public void setNitAdministradora(String nitVerificacionAdministradora){
		this.nitVerificacionAdministradora=nitVerificacionAdministradora;
	}
	
	
}
