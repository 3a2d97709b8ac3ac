/*
 * Checks the type-1 header line of a pension payroll file against the contributor's registered
 * record, fixed lists of codes and a configuration service. Each public method takes the
 * Pensionado and reads its header line and the RegistroAportante attached to that line. It reports
 * each failure through registrarErroresEncabezado with an error code, an optional message, a field
 * code, the offending value, the header line and, in some calls, the accepted values. No method
 * returns a result, and only validarCodigoSucursal calls another method of this class. The
 * compiled pattern field is the only state the methods share.
 */
package net.dordelix.validaciones.validador.pensionado;

import com.jtccia.util.TipoPagadorUtil;
import com.jtccia.util.TiposDocumentoUtil;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.dordelix.ic.entities.ValorCampo;
import net.dordelix.ic.exceptions.ValidadorException;
import net.dordelix.ic.model.ErrorValidacion;
import net.dordelix.ic.services.ValidadorActivosService;
import net.dordelix.validaciones.entidad.RegistroAportante;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo1Pensionado;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.general.StringUtils;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;

public class ValidadorEncabezadoPensionado {

	// Solo letras, numeros y espacios
	Pattern patternLetrasNumeros = Pattern.compile("^[0-9a-zA-Z ]+$"); 
	
	public void validarRazonSocial(Pensionado pPensionado) throws Exception {
		LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();
		RegistroAportante registro = encabezado.getRegistroAportante();
		try {
			// The registered name is trimmed, then passed through depurar and formatearString
			// before the comparison, while the header name is only trimmed; the comparison ignores
			// case, so "Abc" and "ABC" agree.
			String razonSocialRegistro = registro.getRazonSocial().trim();
			razonSocialRegistro = StringUtils.formatearString( StringUtils.depurar( razonSocialRegistro));
			if (!encabezado.getRazonSocial().trim().equalsIgnoreCase(razonSocialRegistro)) {
				// The field code "12-3" is reported with both names, the header value as the
				// offending value and the registered one as the extra argument.
				pPensionado.registrarErroresEncabezado(CodigoError.RAZON_SOCIAL_1, "", "12-3", encabezado.getRazonSocial(), encabezado, registro.getRazonSocial());			
			}			
			
			Matcher m = patternLetrasNumeros.matcher(encabezado.getRazonSocial().trim());				
			// The emptiness test uses the untrimmed value while the match uses the trimmed one, so
			// a value made only of spaces passes the first test, trims to "" and fails the '+' of
			// the pattern, and is reported as special characters.
			if (!encabezado.getRazonSocial().equals("")  && !m.matches() )				
				pPensionado.registrarErroresEncabezado(CodigoError.PEN_CARACTERES_ESPECIALES_1, "Razon Social", "12-3", encabezado.getRazonSocial().trim(), encabezado);
			
		} catch (Exception e) {
			throw e;
		}		
	}

	public void validarInformacionAportante(Pensionado pCotizante) {
		LineaRegistroTipo1Pensionado encabezado = pCotizante.getLineaTipoRegistro1();
		RegistroAportante registro = encabezado.getRegistroAportante();
		try {

			// Type and number are joined before comparing, so one string comparison covers both
			// parts of the identification.
			if (!(registro.getTipoIdentificacion() + registro.getNumeroIdentificacion())
					.equals(encabezado.getTipoDocumento() + encabezado.getNumeroDocumento())) {
				pCotizante.registrarErroresEncabezado(CodigoError.DIFERENCIA_NIT, "", "12-5",
						encabezado.getTipoDocumento() + encabezado.getNumeroDocumento(), encabezado,
						registro.getTipoIdentificacion() + registro.getNumeroIdentificacion());
			}
			if (!registro.getCorreo().equals(encabezado.getCorreo())) {
				pCotizante.registrarErroresEncabezado(CodigoError.DIFERENCIA_MAIL, "", "1-29", encabezado.getCorreo(), encabezado, registro.getCorreo());
			}

			if (!registro.getFax().equals(encabezado.getFax())) {
				pCotizante.registrarErroresEncabezado(CodigoError.DIFERENCIA_FAX, "","1-27", encabezado.getFax(), encabezado, registro.getFax());
			}

			if (!registro.getNombreSucursal().equals(encabezado.getNombreSucursal())) {
				pCotizante.registrarErroresEncabezado(CodigoError.DIFERENCIA_NOMBRE_SUCURSAL, "", "12-9",
						encabezado.getNombreSucursal(), encabezado, registro.getNombreSucursal());
			}

			if (!registro.getTelefono().equals(encabezado.getTelefono())) {
				pCotizante.registrarErroresEncabezado(CodigoError.DIFERENCIA_TELEFONO, "", "1-26", encabezado.getTelefono(), encabezado, registro.getTelefono());
			}

			// The class and the contributor type are compared with != and turned into text with +
			// "" for the report, so the registered value is passed as the expected value.
			if (registro.getClase() != encabezado.getClasePagadorPension()) {
				pCotizante.registrarErroresEncabezado(CodigoError.DIFERENCIA_CLASE, "", "12-50",
						encabezado.getClasePagadorPension() + "", encabezado, registro.getClase() + "");
			}

			if (registro.getTipoAportante() != encabezado.getTipoPagador()) {
				pCotizante.registrarErroresEncabezado(CodigoError.DIFERENCIA_TIPO_APORTANTE, "", "12-16",
						encabezado.getTipoPagador() + "", encabezado, registro.getTipoAportante() + "");
			}
		} catch (Exception e) {
			throw e;
		}
	}

	public void validarTipoAportante(Pensionado pPensionado) throws Exception {
		try {
			LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();

			// On a mismatch the error is reported and the method returns at once, so the activity
			// check below runs only when both values agree.
			if (encabezado.getTipoPagador() != encabezado.getRegistroAportante().getTipoAportante()) {
				pPensionado.registrarErroresEncabezado(CodigoError.PEN_TIPO_PAGADOR_2, "", "12-16",
						encabezado.getTipoPagador() + "", encabezado);
				return;
			}
			boolean esactivo = TipoPagadorUtil.isActivo(encabezado.getRegistroAportante().getTipoAportante());
			// The values "1" to "4" are passed as the accepted values of this error.
			if (!esactivo)
				pPensionado.registrarErroresEncabezado(CodigoError.PEN_TIPO_PAGADOR_3, "", "12-16",
						encabezado.getTipoPagador() + "", encabezado, "1", "2", "3", "4");
		} catch (Exception e) {
			throw e;
		}
	}

	public void validarNumeroPensionados(Pensionado pPensionado) throws Exception {
		try {
			LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();
			// Two independent checks: the administrator's affiliate count may not exceed the
			// declared pensioner count, and, only when the header has no file type, the number of
			// valid pensioners must equal the declared count; for example 10 declared and 9 valid
			// gives PEN_NUMERO_PENSIONADOS_3 with "10" and "9".
			if (encabezado.getNumeroAfiliadosAdministradora() > encabezado.getNumeroPensionados()) {
				pPensionado.registrarErroresEncabezado(
						CodigoError.PEN_NUMERO_PENSIONADOS, "", "12-14",
						encabezado.getNumeroPensionados()+"", encabezado);
			}
			if (encabezado.getTipoArchivo() == null && encabezado.getNumeroPensionadosValidos() != encabezado.getNumeroPensionados()) {
				pPensionado.registrarErroresEncabezado(CodigoError.PEN_NUMERO_PENSIONADOS_3, "",
						"12-14", encabezado.getNumeroPensionados() + "", encabezado,  encabezado.getNumeroPensionadosValidos() + "");
			}
		} catch (Exception e) {
			throw e;
		}
	}

	public void validarPeriodoSalud(Pensionado pPensionado) throws Exception {
		try {
			LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();
			// plusMonths rolls over the year, so a December pension period expects a January
			// health period of the next year; any other health period is reported with the
			// computed one as the expected value.
			YearMonth periodoSaludCalculado = encabezado.getPeriodoPension().plusMonths(1);
			if (!encabezado.getPeriodoSalud().equals(periodoSaludCalculado)) {
				pPensionado.registrarErroresEncabezado(CodigoError.FORMATO_PERIODO_10, "", "12-11", encabezado.getPeriodoSalud() + "", encabezado, periodoSaludCalculado + "");
			}
		} catch (Exception e) {
			throw e;
		}
	}

	public void validarPeriodoPension(Pensionado pPensionado) throws Exception {
	}

	public void validarTipoPlanilla_(Pensionado pPensionado) throws Exception {
		try {			
			LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();
			ValidadorActivosService service = ConfiguracionesHelper.getService();
			// The service checks that the payer type and the sheet type form a permitted pair as
			// of the pension period date; the header values are turned into text before the call.
			Collection<ErrorValidacion> erroresValidator = service.validarCoherencia("TIPO_APORTANTE_PENSIONADO",
					encabezado.getTipoPagador() + "", 
					"TIPO_PLANILLA",
					encabezado.getTipoPlanilla(),encabezado.getFechaPeriodoPension());
			// A null or empty collection means no conflict; otherwise each returned error becomes
			// its own header error carrying that error's message, so two conflicts give two
			// reports.
			if (erroresValidator != null && erroresValidator.size() > 0) {
				for (ErrorValidacion error : erroresValidator) {
					pPensionado.registrarErroresEncabezado(CodigoError.PEN_TIPO_PLANILLA_TIPO_PAGADOR, error.getMensaje(), "12-18",
							encabezado.getTipoPlanilla() + "", encabezado);
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	public void validarClaseAportanteNaturaleza(Pensionado pPensionado) throws Exception {
		RegistroAportante registroAportante = pPensionado.getLineaTipoRegistro1().getRegistroAportante();
		// The registered entity type, turned into text, is the key used to look up which
		// contributor classes it allows.
		String naturalezaAportante = String.valueOf(registroAportante.getTipoEntidad());
		List<ValorCampo> valoresCampo = new ArrayList<ValorCampo>();
		String campoError = "12-5";
		
		try {
			boolean claseValida = false;
			List<String> lstValoresValidos = new ArrayList<String>();
			// A ValidadorException thrown by this lookup is reported below as a generic ERROR with
			// its message instead of being rethrown.
			valoresCampo = ConfiguracionesHelper.getService().obtenerValoresPosibles("NATURALEZA_APORTANTE", naturalezaAportante, "CLASE_APORTANTE");
			for (ValorCampo valorCampo : valoresCampo) {
				String clase = valorCampo.getValor(); 
				// Each value is added before the comparison, so when a match breaks the loop the
				// list is partial; it is only passed on when no match was found, and then it holds
				// every allowed value.
				lstValoresValidos.add(valorCampo.getValor());

				if ( clase.equals(registroAportante.getClase() + "")) {
					claseValida = true;
					break;					
				}		
			}
			
			// The field code moves to "12-50" when the header has a file type; this runs after the
			// lookup, so a lookup failure is still reported under "12-5".
			if (pPensionado.getLineaTipoRegistro1().getTipoArchivo() != null) {
				campoError = "12-50"; 	 
			}
			
			if (!claseValida)				
				pPensionado.registrarErroresEncabezado(CodigoError.CLASE_APORTANTE_1, "", campoError ,  registroAportante.getClase()+ "", pPensionado.getLineaTipoRegistro1(), lstValoresValidos.toArray(new String[0]));				
		} catch (ValidadorException v) {
			pPensionado.registrarErroresEncabezado(CodigoError.ERROR, v.getMessage(), campoError, registroAportante.getClase() + "", pPensionado.getLineaTipoRegistro1());
		} catch (Exception e) {
			throw e;
		}
	}

	public  void validarClaseAportante(Pensionado pPensionado) throws Exception {
		try {
			List<String> lstClaseAportante = Arrays.asList("A", "B", "I");
			try {
				RegistroAportante registroAportante = pPensionado.getLineaTipoRegistro1().getRegistroAportante();
				if (!lstClaseAportante.contains(String.valueOf(registroAportante.getClase())))
					pPensionado.registrarErroresEncabezado(CodigoError.PEN_CLASE_PAGADOR, "", "12-50",
							registroAportante.getClase() + "", pPensionado.getLineaTipoRegistro1(), lstClaseAportante.toArray(new String[0]));

			} catch (Exception e) {
				throw e;
			}
		} catch (Exception e) {
			throw e;
		}
	}

	public void validartTipoPersona(Pensionado pPensionado) throws Exception {
		RegistroAportante registroAportante = pPensionado.getLineaTipoRegistro1().getRegistroAportante();
		String campoError = "12-5";
		try {
			// Here the field code is chosen before any lookup, so both the list check and a lookup
			// failure use the same code.
			if (pPensionado.getLineaTipoRegistro1().getTipoArchivo() != null)  {
				campoError = "12-56"; 
			}
			List<String> lstTipoPersona = Arrays.asList("J", "N");
			// This first check does not stop the method; an invalid person type still goes on to
			// the lookup below, so two errors can be reported.
			if (!lstTipoPersona.contains(registroAportante.getTipoPersona() + ""))
				pPensionado.registrarErroresEncabezado(CodigoError.TIPO_PERSONA_2, "", campoError,
						registroAportante.getTipoPersona() + "", pPensionado.getLineaTipoRegistro1(), lstTipoPersona.toArray(new String[0]));

			boolean tipoAportanteValido = false;
			List<String> lstValoresValidos = new ArrayList<String>();
			
			String[] campos = {"CLASE_APORTANTE", "TIPO_PERSONA"};
			// The class and person type, in that order, pair with the field names above to form
			// the lookup key for allowed pensioner contributor types.
			String[] valores = {String.valueOf(registroAportante.getClase()), String.valueOf(registroAportante.getTipoPersona())};
			Calendar calendar = Calendar.getInstance();
			// The calendar is set to the current instant, so the lookup uses the rules in force at
			// run time, not at the pension period.
			calendar.setTime(new Date());
			List<ValorCampo> opciones = ConfiguracionesHelper.getService().obtenerValoresPosibles(campos, valores, "TIPO_APORTANTE_PENSIONADO", calendar.getTime());
			
			for (ValorCampo valorCampo : opciones) {
				// Integer.valueOf throws NumberFormatException for a non-numeric configured value;
				// that is not a ValidadorException, so it reaches the generic catch and is
				// rethrown.
				int tipoAportantePermitido = Integer.valueOf(valorCampo.getValor()); 
				lstValoresValidos.add(valorCampo.getValor());

				if ( tipoAportantePermitido ==  registroAportante.getTipoAportante()) {
					tipoAportanteValido = true;
					break;
				}		
			}
			// The message carries the class and person type that were looked up, and the accepted
			// values are the configured ones seen before the loop ended.
			if (!tipoAportanteValido)
				pPensionado.registrarErroresEncabezado(CodigoError.TIPO_PERSONA_1, 
						"; Clase:" +registroAportante.getClase()+ " Tipo Persona: "+ registroAportante.getTipoPersona(),
						campoError,
						registroAportante.getTipoAportante() + "", pPensionado.getLineaTipoRegistro1(), lstValoresValidos.toArray(new String[0]));
		} catch (ValidadorException v) {
			pPensionado.registrarErroresEncabezado(CodigoError.ERROR, v.getMessage(), campoError, registroAportante.getTipoAportante() + "", pPensionado.getLineaTipoRegistro1());
		} catch (Exception e) {
			throw e;
		}
	}

	public void validarNaturalezaAportante(Pensionado pPensionado) throws Exception {
		List<Integer> lstNaturaleza = Arrays.asList(1, 2, 3);	
		String campoError = "12-5";
		try {
			RegistroAportante registroAportante = pPensionado.getLineaTipoRegistro1().getRegistroAportante();
			// With a file type in the header the field code becomes "12-55", the same code
			// validarNaturalezaAdres uses.
			if (pPensionado.getLineaTipoRegistro1().getTipoArchivo() != null) {
				campoError = "12-55";
			}
			// The entity type must be 1, 2 or 3. Each of them is passed as an expected value.
			if (!lstNaturaleza.contains(registroAportante.getTipoEntidad()))				
				pPensionado.registrarErroresEncabezado(CodigoError.NATURALEZA_1, "", campoError,
						registroAportante.getTipoEntidad() + "", pPensionado.getLineaTipoRegistro1(), 
						lstNaturaleza.stream().map(Object::toString).toArray(String[]::new));

		} catch (Exception e) {
			throw e;
		}
	}

	public void validarFormaPresentacion(Pensionado pPensionado) throws Exception {
		List<String> lstFormaPresentacion = Arrays.asList("U", "S");
		try {
			LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();
			RegistroAportante registroAportante = encabezado.getRegistroAportante();
			// Two separate checks: the registered presentation form must be U or S, and the
			// header's form must equal the registered one; both can fail for the same header.
			if (!lstFormaPresentacion.contains(registroAportante.getFormaPresentacion() + ""))
				pPensionado.registrarErroresEncabezado(CodigoError.FORMA_PRESENTACION_1, "", "12-7",
						registroAportante.getFormaPresentacion() + "", encabezado, lstFormaPresentacion.toArray(new String[0]));

			if (!encabezado.getFormaPresentacion().equals(registroAportante.getFormaPresentacion() + ""))
				pPensionado.registrarErroresEncabezado(CodigoError.FORMA_PRESENTACION_3, "", "12-7",
						encabezado.getFormaPresentacion(), encabezado);
		} catch (Exception e) {
			throw e;
		}
	}

	
	public void validarDigitoVerificacion(Pensionado pPensionado) throws Exception {	
	}
	
	public void validarDepartamento(Pensionado pPensionado) throws Exception {
		try { 
			// The department is looked up as an integer key in the configured map; only its
			// absence counts, the mapped value is never read.
			int departamento = pPensionado.getLineaTipoRegistro1().getRegistroAportante().getDepartamento();			
			ConcurrentHashMap<Integer, Integer> departamentos = ConfiguracionesHelper.getMapaDepartamentos();
			String campoError = "12-5";
			
			// With a file type in the header the field code becomes "12-51" instead of "12-5".
			if (pPensionado.getLineaTipoRegistro1().getTipoArchivo() != null) {
				campoError = "12-51";
			}
			
			if (departamentos.get(departamento) == null)
				pPensionado.registrarErroresEncabezado(CodigoError.DEPARTAMENTO_2, "", campoError, departamento + "", pPensionado.getLineaTipoRegistro1());
		} catch (Exception e) {
			throw e;
		}		
	}

	
	public void validarMunicipio(Pensionado pPensionado) throws Exception {
		try {
			String identificadorCampo = "2-10";			
			ConcurrentHashMap<String, Integer> municipios = ConfiguracionesHelper.getMapaMunicipios();			
			RegistroAportante registro = pPensionado.getLineaTipoRegistro1().getRegistroAportante();
			String campoError = "12-5";
			
			// With a file type in the header the field code becomes "12-52" instead of "12-5".
			if (pPensionado.getLineaTipoRegistro1().getTipoArchivo() != null) {
				campoError = "12-52";
			}
			
			// La clave del mapa es "departamento-municipio"
			if (municipios.get(registro.getDepartamento() + "-" +  registro.getMunicipio()) == null)
				pPensionado.registrarErroresEncabezado(CodigoError.MUNICIPIO_2, "", campoError,
						registro.getMunicipio()+"", pPensionado.getLineaTipoRegistro1());
		} catch (Exception e) {
			throw e;
		}
	}

	
	public void validarTipoDocRepresentante(Pensionado pPensionado) throws Exception {
		try {
			LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();
			// The utility returns an error message; null or an empty string means the
			// representative's document type is accepted for this contributor type, and any other
			// text becomes the reported message under field code "12-57".
			String error = TiposDocumentoUtil.esTipoIdentificacionRepresentanteValido(encabezado.getRegistroAportante().getTipoIDRep(),
					encabezado.getRegistroAportante().getTipoAportante());	
			if ( (error != null && !error.equals("") ) )
				pPensionado.registrarErroresEncabezado(CodigoError.ERROR_DOCUMENTO, error, "12-57", encabezado.getRegistroAportante().getTipoIDRep(), encabezado);
		} catch (Exception e) {			
			throw e;
		}
	}
	public void validarTipoDocPagador(Pensionado pPensionado) throws Exception {
		try {
			LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();
			// The document type comes from the header, while the contributor type comes from the
			// registered record.
			String error = TiposDocumentoUtil.esTipoIdentificacionPagadorValido(encabezado.getTipoDocumento(),
					encabezado.getRegistroAportante().getTipoAportante());
			
			if ( (error != null && !error.equals("") ) )
				pPensionado.registrarErroresEncabezado(CodigoError.ERROR_DOCUMENTO, error, "12-4", encabezado.getTipoDocumento(), encabezado);
		} catch (Exception e) {
			throw e;
		}
	}
	
	public void validarNumeroDocRepresentante(Pensionado pPensionado) throws Exception {
		try {
			LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();
			String error = TiposDocumentoUtil.esNumeroIdentificacionRepresentanteValido(encabezado.getRegistroAportante().getTipoIDRep(), 
					encabezado.getRegistroAportante().getNumeroIDRep());
			if ( (error != null && !error.equals("") ) )
				pPensionado.registrarErroresEncabezado(CodigoError.ERROR_DOCUMENTO, error, "12-58", encabezado.getRegistroAportante().getNumeroIDRep(), encabezado);
		} catch (Exception e) {
			throw e;
		}
	}
	
	public void validarNumeroDocPagador(Pensionado pPensionado) throws Exception {
		try {
			LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();
			// Unlike validarTipoDocPagador, both the type and the number are read from the
			// registered record, not from the header, and the error is reported under "12-5".
			String error = TiposDocumentoUtil.esNumeroIdentificacionPagadorValido(encabezado.getRegistroAportante().getTipoIdentificacion(),
					encabezado.getRegistroAportante().getNumeroIdentificacion());
			if ( (error != null && !error.isEmpty() ) )
				pPensionado.registrarErroresEncabezado(CodigoError.ERROR_DOCUMENTO, error, "12-5", encabezado.getRegistroAportante().getNumeroIdentificacion(), encabezado);				
		} catch (Exception e) {
			throw e;
		}
	}
	
	public void validarNombreSucursal(Pensionado pPensionado) throws Exception {
		try {
			LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();
			// A branch name is required when the header form is S and forbidden when it is U; a
			// null or empty name with any form but S, or a filled name with any form but U,
			// passes.
			if (encabezado.getNombreSucursal() == null || encabezado.getNombreSucursal().equals("")) {
				if (encabezado.getFormaPresentacion().equals("S"))
					pPensionado.registrarErroresEncabezado(CodigoError.NOMBRE_SUCURSAL_1, "", "12-9", encabezado.getNombreSucursal(), encabezado);				
			} else {
				if (encabezado.getFormaPresentacion().equals("U"))
				  pPensionado.registrarErroresEncabezado(CodigoError.NOMBRE_SUCURSAL_2, "", "12-9",encabezado.getNombreSucursal(), encabezado, "");
			}
		} catch (Exception e) {
			throw e;
		}
	}
	
	public void validarPrimerApellidoRepLegal(Pensionado pPensionado) throws Exception {
		LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();
		RegistroAportante registro = encabezado.getRegistroAportante();
		try {
			// The registered surname is trimmed, depurado and formatted into a local, but the
			// character check below reads the raw value again and trims it itself.
			String primerApellidoRepLegal = registro.getPApellidoRep().trim();
			primerApellidoRepLegal = StringUtils.formatearString( StringUtils.depurar( primerApellidoRepLegal));
			
			Matcher m = patternLetrasNumeros.matcher(encabezado.getRegistroAportante().getPApellidoRep().trim());
			// Same rule as the business name: a non-empty value must be only ASCII letters, digits
			// and spaces after trimming, and a value of only spaces is reported.
			if (!encabezado.getRegistroAportante().getPApellidoRep().equals("")  && !m.matches() )
				pPensionado.registrarErroresEncabezado(CodigoError.PEN_CARACTERES_ESPECIALES_1, "Primer Apellido Representante Legal", "12-61", encabezado.getRegistroAportante().getPApellidoRep().trim(), encabezado);
		} catch (Exception e) {
			throw e;
		} 
	}
	
	public void validarSegundoApellidoRepLegal(Pensionado pPensionado) throws Exception {
		LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();
		RegistroAportante registro = encabezado.getRegistroAportante();
		try {
			String segundoApellidoRepLegal = registro.getSApellidoRep().trim();
			segundoApellidoRepLegal = StringUtils.formatearString( StringUtils.depurar( segundoApellidoRepLegal));
			
		Matcher m = patternLetrasNumeros.matcher(encabezado.getRegistroAportante().getSApellidoRep().trim());
			
			// Same character rule as the first surname, reported under field code "12-62".
			if (!encabezado.getRegistroAportante().getSApellidoRep().equals("")  && !m.matches() )
				pPensionado.registrarErroresEncabezado(CodigoError.PEN_CARACTERES_ESPECIALES_1, "Segundo Apellido Representante Legal", "12-62", encabezado.getRegistroAportante().getSApellidoRep().trim(), encabezado );
		} catch (Exception e) {
			throw e;
		} 
	}	
	
	public void validarPrimerNombreRepLegal(Pensionado pPensionado) throws Exception {
		LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();
		RegistroAportante registro = encabezado.getRegistroAportante();
		try {
			String primerNombreRepLegal = registro.getPNombreRep().trim();
			primerNombreRepLegal = StringUtils.formatearString( StringUtils.depurar( primerNombreRepLegal));
			
		Matcher m = patternLetrasNumeros.matcher(encabezado.getRegistroAportante().getPNombreRep().trim());
			
			// Same character rule, reported under field code "12-63".
			if (!encabezado.getRegistroAportante().getPNombreRep().equals("")  && !m.matches() )
				pPensionado.registrarErroresEncabezado(CodigoError.PEN_CARACTERES_ESPECIALES_1, "Primer Nombre Representante Legal", "12-63", encabezado.getRegistroAportante().getPNombreRep().trim(), encabezado);
		} catch (Exception e) {
			throw e;
		} 
	
	}
	
	public void validarSegundoNombreRepLegal(Pensionado pPensionado) throws Exception {
		LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();
		RegistroAportante registro = encabezado.getRegistroAportante();
		try {
			String segundoNombreRepLegal = registro.getSNombreRep().trim();
			segundoNombreRepLegal = StringUtils.formatearString( StringUtils.depurar( segundoNombreRepLegal));
			
		Matcher m = patternLetrasNumeros.matcher(encabezado.getRegistroAportante().getSNombreRep().trim());
			
			// Same character rule, reported under field code "12-64" with the trimmed value.
			if (!encabezado.getRegistroAportante().getSNombreRep().equals("")  && !m.matches() )
				pPensionado.registrarErroresEncabezado(CodigoError.PEN_CARACTERES_ESPECIALES_1, "Segundo Nombre Representante Legal", "12-64", 
						encabezado.getRegistroAportante().getSNombreRep().trim(), encabezado);
		} catch (Exception e) {
			throw e;
		} 
	}
	
	public void validarFechaUltimaActualizacion(Pensionado pPensionado) throws Exception {
		LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();
		try {
			// Only a missing date is reported, with an empty offending value; the date's value is
			// not checked.
			if(encabezado.getRegistroAportante().getFechaUltimaActualizacion() == null) {
					pPensionado.registrarErroresEncabezado(CodigoError.FECHA_ULTIMA_ACTUALIZACION, "", "1-40","", encabezado);
			}
		} catch (Exception e) {
			throw e;
		}
	}

	public void validarClaseAportanteAdres(Pensionado pPensionado) throws Exception {
		try {
			RegistroAportante registroAportante = pPensionado.getLineaTipoRegistro1().getRegistroAportante();
			// The class is turned into text and compared with "P", so only that exact upper-case
			// letter passes; "P" is given as the accepted value.
			if(!"P".equals(String.valueOf(registroAportante.getClase()))) {
				pPensionado.registrarErroresEncabezado(CodigoError.PEN_CLASE_PAGADOR, "", "12-50",
						registroAportante.getClase() + "", pPensionado.getLineaTipoRegistro1(), "P");
			}
		}catch(Exception e) {
			throw e;
		}
		
	}

	public void validartTipoPersonaAdres(Pensionado pPensionado) throws Exception {
		try {
			RegistroAportante registroAportante = pPensionado.getLineaTipoRegistro1().getRegistroAportante();
			// The person type must be a single space character; any letter, including J or N
			// accepted by validartTipoPersona, is reported with an empty accepted value.
			if (registroAportante.getTipoPersona() != ' ')
				pPensionado.registrarErroresEncabezado(CodigoError.TIPO_PERSONA_2, "", "12-56",
						registroAportante.getTipoPersona() + "", pPensionado.getLineaTipoRegistro1(), "");
		} catch (Exception e) {
			throw e;
		}

	}

	public void validarNaturalezaAdres(Pensionado pPensionado) throws Exception {
		try {
			RegistroAportante registroAportante = pPensionado.getLineaTipoRegistro1().getRegistroAportante();
			// The entity type must be 0 here, while validarNaturalezaAportante accepts only 1, 2
			// or 3.
			if (registroAportante.getTipoEntidad() != 0)
				pPensionado.registrarErroresEncabezado(CodigoError.PEN_NATURALEZA_ADRES, "", "12-55",
						registroAportante.getTipoEntidad() + "", pPensionado.getLineaTipoRegistro1(), "0");
		} catch (Exception e) {
			throw e;
		}

	}

	public void validarDireccion(Pensionado pPensionado) throws Exception {
		LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();
		try {
			// Addresses fall under the same ASCII pattern, so common marks such as '#' or '-' in
			// an address are reported as special characters.
			Matcher m = patternLetrasNumeros.matcher(encabezado.getRegistroAportante().getDireccion().trim());
			
			if (!encabezado.getRegistroAportante().getDireccion().equals("") && !m.matches() )
				pPensionado.registrarErroresEncabezado(CodigoError.PEN_CARACTERES_ESPECIALES_1, "Direccion", "12-60", encabezado.getRegistroAportante().getDireccion().trim(), encabezado);
					
		} catch (Exception e) {
			throw e;
		} 
	}
	public void validarCodigoSucursalPen(Pensionado pPensionado) throws Exception {
		try {
			LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();
			// Any form other than U, including an unknown one, needs a code that is not blank
			// after trimming; form U needs the code null or blank.
			if (!encabezado.getFormaPresentacion().equals("U")) {
				if (encabezado.getCodigoSucursal() == null || encabezado.getCodigoSucursal().trim().isEmpty())
					pPensionado.registrarErroresEncabezado(CodigoError.CODIGO_SUCURSAL_1, "", "12-8",
							encabezado.getCodigoSucursal(), encabezado, "");
			} else {
				if (encabezado.getCodigoSucursal() != null && !encabezado.getCodigoSucursal().trim().isEmpty())
					pPensionado.registrarErroresEncabezado(CodigoError.CODIGO_SUCURSAL_2, "", "12-8",encabezado.getCodigoSucursal(), 
							encabezado, "");
			}

			// For form S a non-null code must also equal the registered branch; a blank but
			// non-null code under S can therefore be reported both as missing and as different.
			if (encabezado.getFormaPresentacion().equals("S") && encabezado.getCodigoSucursal() != null
					&& !encabezado.getCodigoSucursal().equals(encabezado.getRegistroAportante().getSucursal())) {
				pPensionado.registrarErroresEncabezado(CodigoError.CODIGO_SUCURSAL_3, "", "12-8", encabezado.getCodigoSucursal(), encabezado, "");
			}
		} catch (Exception e) {
			throw e;
		}
	}
	public void validarTipoPlanilla(Pensionado pPensionado) throws Exception {
		List<String> lstTipoPlanillaPen = Arrays.asList("P", "R", "L");
		try {
			LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();
			// List.contains returns false for null, so a missing sheet type is reported, and its
			// value shows as "null" through + "".
			if (!lstTipoPlanillaPen.contains(pPensionado.getLineaTipoRegistro1().getTipoPlanilla()))
				pPensionado.registrarErroresEncabezado(CodigoError.TIPO_PLANILLA_1, "", "12-18",
						encabezado.getTipoPlanilla() + "", pPensionado.getLineaTipoRegistro1(), lstTipoPlanillaPen.toArray(new String[0]));
		} catch (Exception e) {
			throw e;
		}
	}
	public void validarCodigoSucursal(Pensionado pPensionado) throws Exception {
		// Delegates entirely, so both method names run the same checks, and calling both reports
		// each branch error twice.
		validarCodigoSucursalPen(pPensionado);
	}
	public void validarCodigoOperador(Pensionado pPensionado) throws Exception {
		try {
			LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();
			// Integer.parseInt("86") yields 86, so only that operator code is accepted, and "86"
			// is reported as the accepted value.
			if (encabezado.getCodigoOperador() != Integer.parseInt("86"))
				pPensionado.registrarErroresEncabezado(CodigoError.CODIGO_OPERADOR_1, "", "12-17",
						encabezado.getCodigoOperador() + "", pPensionado.getLineaTipoRegistro1(), "86");
		} catch (Exception e) {
			throw e;
		}		
	}

	
}
